// Stand-in for androidx.compose.ui.semantics (SemanticsNode, SemanticsConfiguration, keys, properties, actions, ScrollAxisRange).
package semantics

class SemanticsKey(val name: String)

interface SemanticsConfig { val props: Map<SemanticsKey, Any?> }

interface SemanticsNode {
    val config: SemanticsConfig
    fun children(includeReplaced: Boolean, includeFake: Boolean): List<SemanticsNode>
    fun coordinator(): Coordinator?
    interface Coordinator { fun isTransparent(): Boolean }
}

/**
 * Holds only maxValue; the library's ScrollAxisRange also has value and reverseScrolling.
 */
class ScrollRange(val maxValue: () -> Any?)

object SemanticsProperties {
    val INVISIBLE = SemanticsKey("InvisibleToUser")
    val DISABLED = SemanticsKey("Disabled")
    val VERTICAL_SCROLL = SemanticsKey("VerticalScrollAxisRange")
}

object SemanticsActions { val SCROLL_BY = SemanticsKey("ScrollByOffset") }
