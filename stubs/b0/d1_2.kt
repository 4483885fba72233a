// Stand-in for androidx.compose.foundation.lazy.LazyListInterval under the name the code uses: extends holders.MatchResultHolder.
package b0

class d1_2(key: Any?, type: Any?, item: Any) : holders.MatchResultHolder(key, type, item)
