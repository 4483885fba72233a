// Stand-in for androidx.compose.ui.Modifier: an ordered list of elements that the view builder reads.
package ui

import node.LayoutNode

abstract class Modifier {
    open fun parts(): List<Modifier> = listOf(this)
    open fun applyTo(spec: LayoutNode.Spec) {}
    fun then(other: Modifier): x0.o_2 = CombinedModifier(parts() + other.parts())
}

class CombinedModifier(private val items: List<Modifier>) : x0.o_2() {
    override fun parts() = items
}

/** One element (padding, size, weight, background, click...) as what it does to the view. */
class ModifierElement(private val effect: (LayoutNode.Spec) -> Unit) : x0.o_2() {
    override fun applyTo(spec: LayoutNode.Spec) = effect(spec)
}

/** Also Modifier.then under its Kotlin name: chains one element onto a modifier. */
fun Modifier.with(effect: (LayoutNode.Spec) -> Unit): x0.o_2 = then(ModifierElement(effect))

object ModifierUtil {
    val Empty: x0.o_2 = x0.l_2.a
    /** Alignment.TopEnd and TopStart, which InputUtils reads under these names. */
    @JvmField val END: Alignment = x0.e_2(android.view.Gravity.END)
    @JvmField val START: Alignment = x0.e_2(0)
    /** ComposedModifierKt.composed, reached only by InputUtils' library pieces. */
    @JvmStatic fun composed(modifier: Modifier, factory: Any?): Modifier = throw UnsupportedOperationException("stand-in")
}

object ModifierFactory { fun materialize(composer: runtime.Composer, modifier: Modifier) = x0.a_2.c(composer, modifier) }

interface Alignment {
    companion object {
        val Start = x0.b_2.o
        val CenterVertically = x0.b_2.n
        val CenterHorizontally = x0.e_2(android.view.Gravity.CENTER_HORIZONTAL)
        val TopStart = x0.e_2(0)
        val Center = x0.e_2(android.view.Gravity.CENTER)
    }
}
