// Stand-in for androidx.compose.runtime.collection.MutableVector: a growable list.
package collection

class MutableVector<T>(content: Array<T?>) {
    /**
     * Ignores content; the library's MutableVector stores it.
     */
    private val list = ArrayList<T>()
    val size get() = list.size
    fun addAll(index: Int, elements: List<T>) = list.addAll(index, elements)
    fun isNotEmpty() = list.isNotEmpty()
    fun removeAt(index: Int) = list.removeAt(index)
}
