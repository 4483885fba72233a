// Stand-in for androidx.compose.ui.geometry (Offset, Size, Rect): packed floats, x or width in the high half.
package geometry

object Offsets {
    fun x(packed: Long) = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())
    fun y(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())
}

object Sizes {
    fun width(packed: Long) = Offsets.x(packed)
    fun height(packed: Long) = Offsets.y(packed)
}

class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun translate(offset: Long) = Offsets.x(offset).let { dx -> Offsets.y(offset).let { dy -> Rect(left + dx, top + dy, right + dx, bottom + dy) } }
}
