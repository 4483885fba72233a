// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the names the code uses: the node constructor and the setters Updater applies.
package u1

import node.LayoutNode

/** The node constructor (the stand-in creates nodes in startReusableNode). */
class n_2

/** A node setter: 0 measure policy, 1 modifier; locals and key hash are ignored. */
class h_2(private val what: Int) {
    fun set(node: LayoutNode, value: Any?) {
        when (what) {
            0 -> node.policy = value as layout.MeasurePolicy
            1 -> node.modifier = value as ui.Modifier
        }
    }
}

object i {
    @JvmField val b = n_2()
    @JvmField val c = h_2(1)
    @JvmField val d = h_2(2)
    @JvmField val e = h_2(0)
    @JvmField val f = h_2(3)
}

/** Read by callers only to initialise the companion. */
object j_2 { @JvmField val c: Any = i }
