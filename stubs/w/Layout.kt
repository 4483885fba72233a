// Stand-in for androidx.compose.foundation.layout under the names the code uses (Arrangement, spacedBy, Column/Row measure policies, RowScope, ColumnScope).
package w

import layout.MeasurePolicy
import ui.with

/** Arrangement.Horizontal / Vertical: only the gap between children is kept. */
open class b_2(@JvmField val space: Float)

/** Arrangement.spacedBy. */
open class g_2(space: Float) : b_2(space)

/** Arrangement.HorizontalOrVertical. */
open class e_2(space: Float) : b_2(space)

/** Arrangement: Start, Top and SpaceBetween (no gap). */
object j_2 {
    @JvmField val a = b_2(0f)
    @JvmField val b = b_2(0f)
    @JvmField val d = e_2(0f)
}

class s_2(arrangement: b_2, alignment: x0.e_2) : MeasurePolicy(true, arrangement, alignment)

class m0_2(arrangement: b_2, alignment: x0.e_2) : MeasurePolicy(false, arrangement, alignment)

/** ColumnKt.columnMeasurePolicy. */
object q_2 { @JvmStatic fun a(arrangement: b_2, alignment: x0.e_2, composer: runtime.Composer, changed: Int) = s_2(arrangement, alignment) }

/** RowKt.rowMeasurePolicy. */
object l0_2 { @JvmStatic fun a(arrangement: b_2, alignment: x0.e_2, composer: runtime.Composer, changed: Int) = m0_2(arrangement, alignment) }

/** RowScope: weight. */
object n0_2 { @JvmStatic fun a(weight: Float): x0.o_2 = x0.l_2.a.with { it.weight = weight } }

/** Spacer(modifier), with the composer first. */
object c_2 { @JvmStatic fun a(composer: runtime.Composer, modifier: ui.Modifier) = foundation.Spacers.spacer(composer, modifier) }

/** Box(modifier) without content: drawn as its modifier, like a Spacer. */
object n_2 { @JvmStatic fun a(modifier: ui.Modifier, composer: runtime.Composer, changed: Int) = foundation.Spacers.spacer(composer, modifier) }

/** ColumnScope. */
object t_2

/** PaddingValues. */
class h0_2
