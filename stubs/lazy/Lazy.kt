// Stand-in for androidx.compose.foundation.lazy (LazyColumn, LazyListScope, its interval list): every item is composed, into a ScrollView.
package lazy

import node.LayoutNode

/** LazyListIntervalContent: the intervals the list's content adds. */
open class LazyListScope { @JvmField val intervals = MutableIntervalList() }

class MutableIntervalList {
    internal val sizes = ArrayList<Int>()
    internal val items = ArrayList<holders.MatchResultHolder>()
    fun addInterval(size: Int, value: holders.MatchResultHolder) { sizes.add(size); items.add(value) }
    /** addInterval under the name the code uses. */
    fun a(size: Int, value: holders.MatchResultHolder) = addInterval(size, value)
}

object LazyDsl {
    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content). */
    fun lazyColumn(
        modifier: ui.Modifier, state: Any?, contentPadding: Any?, arrangement: w.b_2?, alignment: Any?, fling: Any?,
        reverse: Boolean, content: (Any?) -> Unit, composer: runtime.Composer, changed: Int
    ) {
        val scope = x.g_2()
        content(scope)
        val list = composer.push(LayoutNode(LayoutNode.LAZY, modifier))
        list.policy = layout.MeasurePolicy(true, arrangement, null)
        val intervals = scope.intervals
        for (n in intervals.sizes.indices) for (index in 0 until intervals.sizes[n]) {
            composer.startReplaceGroup(index)
            t0.a_2.call(intervals.items[n].item, x.c_2, index, composer, 0)
            composer.end(false)
        }
        composer.end(true)
    }
}
