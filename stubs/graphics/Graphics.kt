// Stand-in for androidx.compose.ui.graphics (Color, RectangleShape, SolidColor) under Kotlin names: forwards to e1.
package graphics

class Color(val value: Long) {
    companion object {
        val BLACK = Colors.fromArgb(0xFF000000L)
        val TRANSPARENT = 0L
        fun withAlpha(alpha: Float, color: Long) = e1.s_2.b(alpha, color)
    }
}

object Colors {
    val RECTANGLE = Any()
    fun fromArgb(argb: Long) = argb shl 32
    fun toArgb(color: Long) = node.LayoutNode.argb(color)
}

class SolidColor(color: Long) : e1.b0_2(color)
