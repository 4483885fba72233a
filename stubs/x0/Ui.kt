// Stand-in for androidx.compose.ui under the names the code uses (Modifier, Modifier.Companion, materialize, Alignment).
package x0

abstract class o_2 : ui.Modifier()

/** Modifier.Companion, the empty modifier. */
class l_2 : o_2() {
    override fun parts() = emptyList<ui.Modifier>()
    companion object { @JvmField val a = l_2() }
}

/** ComposedModifierKt.materializeModifier. */
object a_2 { @JvmStatic fun c(composer: runtime.Composer, modifier: ui.Modifier) = modifier as o_2 }

/** Alignment.Horizontal (and the 2D alignments), as an Android gravity. */
open class e_2(@JvmField val g: Int) : ui.Alignment

/** Alignment.Vertical. */
class f_2(g: Int) : e_2(g)

/** Alignment.Companion. */
object b_2 {
    @JvmField val m = f_2(android.view.Gravity.TOP)
    @JvmField val n = f_2(android.view.Gravity.CENTER_VERTICAL)
    @JvmField val o = e_2(android.view.Gravity.START)
}
