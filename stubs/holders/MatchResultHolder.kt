// Stand-in for androidx.compose.foundation.lazy.LazyListInterval (key, type, item) under the name app/schema's LazyListBuilder
// uses; TaskRunner reads the same name as androidx.activity's ActivityResultLauncher (registry first, key second, contract third).
package holders

open class MatchResultHolder(@JvmField val key: Any?, @JvmField val type: Any?, @JvmField val item: Any) {
    @JvmField val first = key
    @JvmField val second = type
    @JvmField val third = item
}
