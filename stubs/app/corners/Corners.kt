// Stand-in for Compose ui geometry's Offset(x, y) and CornerRadius shrinking under the app.corners name app/coroutine uses.
package app.corners

object Corners {
    @JvmStatic fun offset(x: Float, y: Float): Long = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun shrink(value: Float, radius: Long): Long = throw UnsupportedOperationException("stand-in")
}
