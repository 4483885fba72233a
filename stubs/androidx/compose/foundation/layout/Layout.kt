// Stand-in for androidx.compose.foundation.layout's padding, size and fill modifiers and BoxScope under the names the code uses.
package androidx.compose.foundation.layout

import node.LayoutNode
import ui.with

class FillElement : x0.o_2() {
    override fun applyTo(spec: LayoutNode.Spec) { spec.width = LayoutNode.MATCH }
}

/** PaddingKt: padding(all) and padding(horizontal, vertical). */
object b_2 {
    @JvmStatic fun d(modifier: ui.Modifier, all: Float) = e(modifier, all, all)
    @JvmStatic fun e(modifier: ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.with { val p = it.pad; p[0] += horizontal; p[1] += vertical; p[2] += horizontal; p[3] += vertical }
}

/** SizeKt: fillMaxWidth, height(dp), width(dp), size(dp). */
object c_2 {
    @JvmField val a = FillElement()
    @JvmStatic fun b(modifier: ui.Modifier, height: Float) = modifier.with { it.height = height }
    @JvmStatic fun h(width: Float) = x0.l_2.a.with { it.width = width }
    @JvmStatic fun e(size: Float) = x0.l_2.a.with { it.width = size; it.height = size }
    @JvmStatic fun f(modifier: ui.Modifier, width: Float, height: Float) = modifier.with { it.width = width; it.height = height }
}

/** BoxScopeInstance: matchParentSize. */
class a_2 {
    fun b(): x0.o_2 = x0.l_2.a
    companion object { @JvmField val a = a_2() }
}
