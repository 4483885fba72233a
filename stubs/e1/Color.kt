// Stand-in for androidx.compose.ui.graphics (Color, Brush) under the names the code uses: a colour is ARGB in the high 32 bits, 16 is unspecified.
package e1

object s_2 {
    /** A disabled-content colour (onSurface at 38%). */
    @JvmField val g = b(0.38f, graphics.Colors.fromArgb(0xFF1D1B20L))

    /** Color.copy(alpha). */
    @JvmStatic fun b(alpha: Float, color: Long): Long =
        if (color == 16L) color else (color and 0x00FFFFFF00000000L) or ((Math.round(alpha * 255).toLong() and 0xFF) shl 56)
}

/** Brush: drawn as its first colour. */
open class b0_2(@JvmField val color: Long)
