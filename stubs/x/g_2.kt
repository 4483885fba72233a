// Stand-in for androidx.compose.foundation.lazy.LazyListIntervalContent (the LazyColumn scope) under the name the code uses: extends lazy.LazyListScope.
package x

class g_2 : lazy.LazyListScope() {
    /** intervals, under the name the code uses. */
    @JvmField val a = intervals

    companion object {
        /** LazyListScope.item { content }: one interval of one item whose content takes no index. */
        @JvmStatic fun a(scope: g_2, content: Any) = scope.intervals.addInterval(
            1, holders.MatchResultHolder(null, null, { s: Any?, _: Any?, c: Any?, ch: Any? -> t0.a_2.call(content, s, c, ch) })
        )
    }
}
