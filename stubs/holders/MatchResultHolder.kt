// Stand-in for androidx.compose.foundation.lazy.LazyListInterval under the name app/schema's LazyListBuilder uses.
package holders

class MatchResultHolder(@JvmField val key: Any?, @JvmField val type: Any?, @JvmField val item: Any)
