// Stand-in for androidx.compose.material3 under the names the code uses: forwards to the material package (Text, Button, Icon, progress, theme).
package i0

import node.LayoutNode

object d3_2 {
    @JvmStatic fun b(
        text: String, modifier: x0.o_2?, color: Long, fontSize: Long, fontWeight: i2.k_2?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: d2.j0_2?, composer: runtime.Composer, changed: Int, defaults: Int
    ) = material.TextComposable.text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, defaults)
}

/** Button; a ButtonColors' content colour becomes the label's colour. */
object l0_2 {
    @JvmStatic fun a(
        onClick: () -> Any?, modifier: x0.o_2?, enabled: Boolean, shape: Any?, colors: d_2?, elevation: Any?, border: Any?,
        content: Any, composer: runtime.Composer, changed: Int, defaults: Int
    ) = material.CardComposable.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, defaults)
}

/** Icon: drawn as an empty placeholder. */
object g0 {
    @JvmStatic fun a(image: vector.ImageVector, modifier: x0.o_2?, tint: Long, composer: runtime.Composer, changed: Int, defaults: Int) {
        composer.leaf(LayoutNode.PLACEHOLDER, modifier)
    }
}

object e2_2 {
    @JvmStatic fun a(
        progress: () -> Any?, modifier: x0.o_2?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?,
        composer: runtime.Composer, changed: Int, defaults: Int
    ) = material.ProgressIndicators.linear(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, defaults)
}

/** Typography: headlineSmall, titleMedium, titleSmall, bodyMedium, bodySmall, labelLarge, labelSmall (sizes in sp). */
open class e3_2 {
    @JvmField val f = d2.j0_2(24f)
    @JvmField val h = d2.j0_2(16f)
    @JvmField val i_2 = d2.j0_2(14f)
    @JvmField val k = d2.j0_2(14f)
    @JvmField val l = d2.j0_2(12f)
    @JvmField val m = d2.j0_2(14f)
    @JvmField val o = d2.j0_2(11f)
}

/** ColorScheme: primary, onSurfaceVariant, outlineVariant. */
open class q_2 {
    @JvmField val a = graphics.Colors.fromArgb(0xFF6750A4L)
    @JvmField val s_3 = graphics.Colors.fromArgb(0xFF49454FL)
    @JvmField val B = graphics.Colors.fromArgb(0xFFCAC4D0L)
}

object f3_2 { @JvmField val a = l0.j2_2(material.Typography()) }

object s_2 { @JvmField val a = l0.j2_2(material.ColorScheme()) }

/** ButtonColors(container, content, disabledContainer, disabledContent). */
class d_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

/** ButtonDefaults: ContentPadding and the default colours. */
object e_2 {
    @JvmField val a = w.h0_2()
    @JvmStatic fun a(scheme: q_2) = d_2(scheme.a, graphics.Colors.fromArgb(0xFFFFFFFFL), 16L, 16L)
}
