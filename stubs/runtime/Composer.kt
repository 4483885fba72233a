// Stand-in for androidx.compose.runtime.Composer: runs content top-down, keeps remembered values by group path, emits LayoutNodes.
package runtime

import l0.j2_2
import l0.k1_2
import node.LayoutNode

abstract class Composer {
    private class Frame(val path: String) { var groups = 0; var slots = 0 }
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNode>()
    private var old = HashMap<String, Any?>()
    private var now = HashMap<String, Any?>()
    private var last = ""
    val node: LayoutNode get() = nodes[nodes.size - 1]
    val inserting get() = false
    val compoundKeyHash get() = 0
    /** What a back press does: dismiss the last open sheet (null when none is open). */
    var back: (() -> Any?)? = null

    /** One whole composition into [root]; slots not read again are dropped. */
    fun compose(root: LayoutNode, content: (Composer, Int) -> Unit) {
        frames.clear(); nodes.clear(); now.clear(); back = null
        frames.add(Frame("")); nodes.add(root)
        content(this, 0)
        old = now; now = HashMap()
    }

    private fun start(key: Int) { val f = frames[frames.size - 1]; frames.add(Frame(f.path + "/" + key + "." + f.groups++)) }
    fun startRestartGroup(key: Int): Composer { start(key); return this }
    fun endRestartGroup(): RecomposeScope { end(false); return RecomposeScope() }
    fun startReplaceGroup(key: Int) = start(key)
    fun startDefaults() = start(-1)
    fun endDefaults() = end(false)
    fun getDefaultsInvalid() = true
    fun defaultsInvalid() = getDefaultsInvalid()
    fun isSkipping() = false
    fun getSkipping() = isSkipping()
    fun skipToGroupEnd() {}
    fun end(isNode: Boolean) {
        if (isNode) nodes.removeAt(nodes.size - 1)
        frames.removeAt(frames.size - 1)
    }

    /** Opens a child node of the current one (closed by end(true)). */
    fun startReusableNode() = push(LayoutNode())
    fun createNode(factory: Any?) {}
    fun useNode() {}
    fun push(n: LayoutNode): LayoutNode { start(n.kind); node.children.add(n); nodes.add(n); return n }
    fun leaf(kind: Int, modifier: ui.Modifier?): LayoutNode { val n = push(LayoutNode(kind, modifier)); end(true); return n }

    fun currentLocalMap(): k1_2 = k1_2()
    fun consume(local: Any?): Any? = (local as j2_2).value

    private fun slot(): Any? { val f = frames[frames.size - 1]; last = f.path + "#" + f.slots++; return if (old.containsKey(last)) old[last] else Composers.EMPTY }
    fun rememberedValue(): Any? { val v = slot(); if (v !== Composers.EMPTY) now[last] = v; return v }
    fun updateRememberedValue(value: Any?) { now[last] = value }
    fun changed(value: Any?): Boolean { val v = slot(); now[last] = value; return v != value }
    fun changedInstance(value: Any?): Boolean { val v = slot(); now[last] = value; return v !== value }
    fun changedInt(value: Int) = changed(value)
    fun changedLong(value: Long) = changed(value)
    fun changedBoolean(value: Boolean) = changed(value)
}

/** What endRestartGroup returns: the restart block is kept, but recomposition always starts at the root. */
class RecomposeScope {
    @JvmField var updateBlock: Any? = null
    var block: Any? get() = updateBlock; set(value) { updateBlock = value }
}
