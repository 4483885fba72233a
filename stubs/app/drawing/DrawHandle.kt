// Stand-in for Compose ui's DrawResult / DrawTransform under the app.drawing name app/coroutine uses.
package app.drawing

interface DrawHandle {
    fun translate(left: Float, top: Float)
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)
}
