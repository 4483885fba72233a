// Stand-in for Compose's TextRange packing and foundation Canvas (drawn as an empty placeholder).
package drawing

object DrawingUtil {
    fun packRange(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    fun canvas(modifier: ui.Modifier, onDraw: (Any?) -> Unit, composer: runtime.Composer, changed: Int) {
        composer.leaf(node.LayoutNode.PLACEHOLDER, modifier)
    }
}
