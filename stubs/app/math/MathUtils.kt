// Stand-in for Compose ui unit/geometry helpers (IntSize packing, IntSize.toSize, coerceIn) under the app.math name app/coroutine uses.
package app.math

object MathUtils {
    @JvmStatic fun intSize(width: Int, height: Int): Long = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun toSize(intSize: Long): Long = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = throw UnsupportedOperationException("stand-in")
}
