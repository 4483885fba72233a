// Stand-in for androidx.compose.runtime (Composer.Empty, mutable state, Updater, Recomposer): a state write recomposes every root on the main looper.
package runtime

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import node.LayoutNode

object Composers { val EMPTY: Any = l0.l_2.a }

object StatePolicy { val STRUCTURAL = Any() }

class MutableState(private var value: Any?) : l0.z0_2<Any?> {
    override fun getValue() = value
    override fun setValue(value: Any?) { if (this.value != value) { this.value = value; Recomposer.schedule() } }
}

object Updater {
    fun set(setter: u1.h_2, value: Any?, composer: Composer) = setter.set(composer.node, value)
    fun mutableStateOf(value: Any?, policy: Any?) = MutableState(value)
    @JvmStatic fun createMutable(value: Any?, policy: Any?): MutableStateValue = object : MutableStateValue, l0.z0_2<Any?> by MutableState(value) {}
}

/** Holds each activity's content; a state write posts one recomposition of the whole tree. */
class Recomposer(private val activity: Activity, private val content: (Composer, Int) -> Unit) : Runnable {
    private val composer = l0.p_2()
    private var view: View? = null

    override fun run() {
        val root = LayoutNode()
        composer.compose(root, content)
        val v = root.view(activity, view)
        if (v !== view) { view = v; activity.setContentView(v) }
    }

    companion object {
        private val roots = ArrayList<Recomposer>()
        private var pending = false
        private val main by lazy { Handler(Looper.getMainLooper()) }

        fun start(activity: Activity, content: (Composer, Int) -> Unit) { val r = Recomposer(activity, content); roots.add(r); r.run() }

        /** A back press in [activity] (the part of ComponentActivity's back dispatcher a sheet uses): true when a sheet took it. */
        fun back(activity: Activity): Boolean = roots.lastOrNull { it.activity === activity }?.composer?.back?.invoke() != null

        fun schedule() {
            if (pending) return
            pending = true
            main.post {
                pending = false
                roots.removeAll { it.activity.isDestroyed }
                roots.toList().forEach { it.run() }
            }
        }
    }
}
