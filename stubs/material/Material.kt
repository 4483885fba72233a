// Stand-in for androidx.compose.material3 under Kotlin names (Text, Button, OutlinedButton, Card, OutlinedTextField, LinearProgressIndicator, theme locals).
package material

import node.LayoutNode
import runtime.Composer

private fun content(block: Any, scope: Any, composer: Composer) = t0.a_2.call(block, scope, composer, 6)

object TextComposable {
    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    fun text(
        text: String, modifier: ui.Modifier?, color: Long, fontSize: Long, fontWeight: i2.k_2?, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: d2.j0_2?, composer: Composer, changed: Int, defaults: Int
    ) {
        // Only text, color, weight and style reach the node; fontSize, letterSpacing, lineHeight,
        // overflow, softWrap and the line limits are ignored, whereas Material 3's Text applies
        // them.
        val node = composer.leaf(LayoutNode.TEXT, modifier)
        node.text = text
        if (defaults and 4 == 0) node.color = color
        node.weight = fontWeight
        node.style = style
    }
}

class CardColors(@JvmField val container: Long)

object CardComposable {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content); bit 4 of defaults leaves it enabled. */
    fun button(
        onClick: () -> Any?, modifier: ui.Modifier?, enabled: Boolean, shape: Any?, colors: i0.d_2?, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        val node = composer.push(LayoutNode(LayoutNode.BUTTON, modifier))
        node.action = onClick
        node.enabled = enabled || defaults and 4 != 0
        colors?.let { node.color = it.b }
        content(content, w.n0_2, composer)
        composer.end(true)
    }

    /**
     * Shape, colors and border all end up unused, so this draws a plain button rather than
     * Material 3's outlined one.
     */
    fun outlinedButton(
        onClick: () -> Any?, modifier: ui.Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = button(onClick, modifier, enabled, shape, null, null, border, content, composer, changed, defaults)

    fun cardColors(containerColor: Long, composer: Composer, changed: Int) = CardColors(containerColor)

    fun card(modifier: ui.Modifier?, shape: Any?, colors: CardColors?, border: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.push(LayoutNode(LayoutNode.CARD, modifier))
        colors?.let { node.color = it.container }
        content(content, w.t_2, composer)
        composer.end(true)
    }
}

object Sheets {
    /** ModalBottomSheet(onDismissRequest, content): its content in a column placed where it is composed; back dismisses it. */
    fun modalBottomSheet(onDismissRequest: () -> Any?, modifier: ui.Modifier?, content: Any, composer: Composer, changed: Int) {
        val node = composer.push(LayoutNode(LayoutNode.SHEET, modifier))
        node.color = graphics.Colors.fromArgb(0xFFF7F2FAL)
        composer.back = onDismissRequest
        content(content, w.t_2, composer)
        composer.end(true)
    }
}

object TextFields {
    /** OutlinedTextField(value, onValueChange, modifier, readOnly, textStyle, label, ..., singleLine, maxLines, minLines, ...). */
    fun outlined(
        value: String, onValueChange: (Any?) -> Unit, modifier: ui.Modifier?, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int
    ) {
        // readOnly, singleLine, the line limits, placeholder and icons are ignored here; Material
        // 3's OutlinedTextField honours them.
        val node = composer.push(LayoutNode(LayoutNode.FIELD, modifier))
        node.text = value
        node.action = onValueChange
        if (label != null) t0.a_2.call(label, composer, 0)
        composer.end(true)
    }
}

object ProgressIndicators {
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    fun linear(
        progress: () -> Any?, modifier: ui.Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) { composer.leaf(LayoutNode.PROGRESS, modifier).action = progress }
}

class Typography : i0.e3_2() {
    val titleLarge = d2.j0_2(22f)
    val titleMedium get() = h
    val titleSmall get() = i_2
    val bodyMedium get() = k
    val bodySmall get() = l
    val labelLarge get() = m
    val labelMedium = d2.j0_2(12f)
    val labelSmall get() = o
    val display = d2.j0_2(45f)
}

/** Material 3's light scheme: muted text is onSurfaceVariant, the subtle surface is surfaceVariant. */
class ColorScheme : i0.q_2() {
    val mutedText get() = s_3
    val subtleSurface = graphics.Colors.fromArgb(0xFFE7E0ECL)
    val surface = graphics.Colors.fromArgb(0xFFFEF7FFL)
}

object TypographyLocals { val LocalTypography = i0.f3_2.a }

object ColorSchemeLocals { val LocalColorScheme = i0.s_2.a }
