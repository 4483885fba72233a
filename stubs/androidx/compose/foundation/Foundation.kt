// Stand-in for androidx.compose.foundation's background, clickable and border modifiers (shapes and borders are not drawn).
package androidx.compose.foundation

import ui.with

/** BackgroundKt and ClickableKt. */
object a_2 {
    @JvmStatic fun a(modifier: ui.Modifier, brush: e1.b0_2) = modifier.with { it.background = brush.color }
    @JvmStatic fun b(modifier: ui.Modifier, color: Long, shape: Any?) = modifier.with { it.background = color }
    @JvmStatic fun d(modifier: ui.Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int) = modifier.with { it.click = onClick }
}

class BorderModifierNodeElement(width: Float, brush: Any?, shape: Any?) : x0.o_2()
