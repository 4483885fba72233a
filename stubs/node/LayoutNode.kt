// Stand-in for androidx.compose.ui.node.LayoutNode: the tree a composition emits, turned into plain Android views after each pass.
package node

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import layout.MeasurePolicy

class LayoutNode(@JvmField val kind: Int = LAYOUT, @JvmField var modifier: ui.Modifier? = null) {
    @JvmField val children = ArrayList<LayoutNode>()
    @JvmField var policy: MeasurePolicy? = null
    @JvmField var text: String? = null
    @JvmField var color = 16L
    @JvmField var style: d2.j0_2? = null
    @JvmField var weight: i2.k_2? = null
    /** Button: onClick; text field: onValueChange; progress: the fraction provider. */
    @JvmField var action: Any? = null
    @JvmField var enabled = true
    /** The modifier node chain and owner InputUtils' focus and semantics helpers read; never filled here. */
    @JvmField var nodeChain = NodeChain()
    fun getOwner(): accessibility.SemanticsOwner = throw UnsupportedOperationException("stand-in")
    class NodeChain { @JvmField var head: Any? = null }

    /** The texts below this node, in order (a button's label, a text field's label). */
    fun texts(): String = if (kind == TEXT) text.orEmpty() else children.map { it.texts() }.filter { it.isNotEmpty() }.joinToString(" ")

    fun view(ctx: Context, old: View?): View {
        val spec = Spec()
        modifier?.parts()?.forEach { it.applyTo(spec) }
        val v: View = when (kind) {
            TEXT -> reuse(old) { TextView(ctx) }.also { t ->
                t.text = text
                if (color != 16L) t.setTextColor(argb(color))
                style?.let { t.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.size) }
                // Only two weights are drawn: 600 and up is bold, and anything lighter, or a null
                // weight (taken as 400), is normal.
                t.setTypeface(null, if ((weight?.weight ?: 400) >= 600) Typeface.BOLD else Typeface.NORMAL)
            }
            BUTTON -> reuse(old) { Button(ctx) }.also { b ->
                b.text = texts()
                b.isEnabled = enabled
                if (color != 16L) b.setTextColor(argb(color))
                b.setOnClickListener { (action as Function0<*>).invoke() }
            }
            FIELD -> reuse(old) { EditText(ctx).also { e -> e.addTextChangedListener(Watcher(e)) } }.also { e ->
                e.tag = null
                e.hint = children.firstOrNull()?.texts()
                if (e.text.toString() != text) e.setText(text)
                e.tag = action
            }
            PROGRESS -> reuse(old) { ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal) }.also { p ->
                p.max = 1000
                p.progress = (((action as Function0<*>).invoke() as Number).toFloat() * 1000).toInt()
            }
            LAZY -> reuse(old) { ScrollView(ctx).also { it.addView(LinearLayout(ctx).also { l -> l.orientation = LinearLayout.VERTICAL }) } }
                .also { fill(ctx, it.getChildAt(0) as ViewGroup, true, policy?.space ?: 0f, 0) }
            CARD, SHEET -> reuse(old) { LinearLayout(ctx).also { it.orientation = LinearLayout.VERTICAL } }.also {
                if (color != 16L) it.setBackgroundColor(argb(color))
                fill(ctx, it, true, 0f, 0)
            }
            LAYOUT -> {
                val p = policy
                if (p?.vertical == null) reuse(old) { FrameLayout(ctx) }.also { fill(ctx, it, null, 0f, p?.gravity ?: 0) }
                else reuse(old) { LinearLayout(ctx) }.also {
                    it.orientation = if (p.vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                    it.gravity = p.gravity
                    fill(ctx, it, p.vertical, p.space, 0)
                }
            }
            else -> reuse(old) { View(ctx) }
        }
        val d = ctx.resources.displayMetrics.density
        if (spec.pad.any { it != 0f }) v.setPadding((spec.pad[0] * d).toInt(), (spec.pad[1] * d).toInt(), (spec.pad[2] * d).toInt(), (spec.pad[3] * d).toInt())
        if (spec.background != 16L) v.setBackgroundColor(argb(spec.background))
        spec.click?.let { c -> v.setOnClickListener { c.invoke() } }
        return v
    }

    private fun fill(ctx: Context, group: ViewGroup, vertical: Boolean?, space: Float, gravity: Int) {
        val olds = List(group.childCount) { group.getChildAt(it) }
        group.removeAllViews()
        val d = ctx.resources.displayMetrics.density
        children.forEachIndexed { i, c ->
            val s = Spec()
            c.modifier?.parts()?.forEach { it.applyTo(s) }
            val w = size(s.width, d)
            val h = size(s.height, d)
            val lp = if (vertical == null) FrameLayout.LayoutParams(w, h, gravity) else {
                val weighted = s.weight > 0f
                LinearLayout.LayoutParams(if (weighted && !vertical) 0 else w, if (weighted && vertical) 0 else h, s.weight).also {
                    if (i > 0) if (vertical) it.topMargin = (space * d).toInt() else it.leftMargin = (space * d).toInt()
                }
            }
            // Old views are matched by position and reused only when their class is the same, so a
            // reused EditText keeps its object and watcher.
            group.addView(c.view(ctx, olds.getOrNull(i)), lp)
        }
    }

    /** What a modifier chain says about one view; sizes in dp, WRAP or MATCH. */
    class Spec {
        @JvmField var width = WRAP
        @JvmField var height = WRAP
        @JvmField var weight = 0f
        @JvmField val pad = FloatArray(4)
        @JvmField var background = 16L
        @JvmField var click: Function0<*>? = null
    }

    private class Watcher(val field: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        @Suppress("UNCHECKED_CAST")
        override fun afterTextChanged(s: Editable?) { (field.tag as? Function1<Any?, *>)?.invoke(s.toString()) }
    }

    companion object {
        const val LAYOUT = 0
        const val TEXT = 1
        const val BUTTON = 2
        const val CARD = 3
        const val LAZY = 4
        const val FIELD = 5
        const val PROGRESS = 6
        const val PLACEHOLDER = 7
        const val SHEET = 8
        const val WRAP = -2f
        const val MATCH = -1f

        /** A colour as the stand-in packs it: ARGB in the high 32 bits (16 is unspecified). */
        fun argb(color: Long) = (color ushr 32).toInt()

        /**
         * Negative values pass through unchanged: WRAP (-2) and MATCH (-1) equal Android's
         * WRAP_CONTENT and MATCH_PARENT, while 16 dp at density 2 gives 32 px.
         */
        private fun size(dp: Float, density: Float) = if (dp < 0f) dp.toInt() else (dp * density).toInt()

        private inline fun <reified T : View> reuse(old: View?, make: () -> T): T = if (old != null && old.javaClass == T::class.java) old as T else make()
    }
}
