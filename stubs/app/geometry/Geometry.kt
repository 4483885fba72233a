// Stand-in for Compose ui geometry (Offset, Rect, RoundRect, Size helpers) under the app.geometry names app/coroutine uses.
package app.geometry

class Offset(@JvmField val packedValue: Long)

class Rect(left: Float, top: Float, right: Float, bottom: Float) {
    /**
     * Throws, and the constructor keeps no coordinates, where Compose's Rect returns right minus
     * left.
     */
    fun getWidth(): Float = throw UnsupportedOperationException("stand-in")
    fun getHeight(): Float = throw UnsupportedOperationException("stand-in")
}

class RoundedRect(
    left: Float, top: Float, right: Float, bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long
) {
    fun getWidth(): Float = throw UnsupportedOperationException("stand-in")
    fun getHeight(): Float = throw UnsupportedOperationException("stand-in")
}

object Sizes {
    @JvmStatic fun width(size: Long): Float = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun height(size: Long): Float = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun minDimension(size: Long): Float = throw UnsupportedOperationException("stand-in")
}
