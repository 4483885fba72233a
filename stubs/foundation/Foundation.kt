// Stand-in for androidx.compose.foundation.layout under Kotlin names: forwards to the w package.
package foundation

import node.LayoutNode
import ui.with

object Arrangement {
    val Start = w.j_2.a
    val Top = w.j_2.b
    val SpaceBetween = w.j_2.d
}

class Spacing(space: Float) : w.g_2(space)

object ColumnLayout { fun measurePolicy(arrangement: w.b_2, alignment: x0.e_2, composer: runtime.Composer, changed: Int) = w.q_2.a(arrangement, alignment, composer, changed) }

object RowLayout { fun measurePolicy(arrangement: w.b_2, alignment: x0.e_2, composer: runtime.Composer, changed: Int) = w.l0_2.a(arrangement, alignment, composer, changed) }

/**
 * propagateMinConstraints is ignored; Compose's Box passes the minimum constraints on to its
 * children when it is true.
 */
object BoxLayout { fun measurePolicy(alignment: x0.e_2, propagateMinConstraints: Boolean) = layout.MeasurePolicy(null, null, alignment) }

object Weights { fun weight(weight: Float) = w.n0_2.a(weight) }

object Spacers { @JvmStatic fun spacer(composer: runtime.Composer, modifier: ui.Modifier) { composer.leaf(LayoutNode.PLACEHOLDER, modifier) } }

/** Modifier.fillMaxSize(). */
object Sizes { val FillMaxSize: x0.o_2 = x0.l_2.a.with { it.width = LayoutNode.MATCH; it.height = LayoutNode.MATCH } }
