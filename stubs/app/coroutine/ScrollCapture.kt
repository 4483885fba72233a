// Stand-in for androidx.compose.ui.scrollcapture (ComposeScrollCaptureCallback, RelativeScroller, ScrollCaptureCandidate) under the names app/coroutine uses.
package app.coroutine

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation

/** ComposeScrollCaptureCallback; `run` is its onScrollCaptureImageRequest. */
open class TaskRunner {
    companion object {
        @JvmStatic
        fun run(owner: TaskRunner, session: ScrollCaptureSession?, requested: p2.i?, completion: Continuation<*>): Any? =
            throw UnsupportedOperationException("stand-in")
    }
}

/** ComposeScrollCaptureCallback under its minified name; `a` is access\$onScrollCaptureImageRequest. */
class g_2 : TaskRunner() {
    companion object {
        @JvmStatic
        fun a(owner: g_2, session: ScrollCaptureSession, requested: p2.i, completion: Continuation<*>): Any? =
            run(owner, session, requested, completion)
    }
}

/** RelativeScroller; `animate` is its scrollBy. */
class FloatAnimator {
    fun animate(delta: Float, completion: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
}

/** ScrollCaptureCandidate: depth and viewport bounds. */
class Severity(@JvmField val level: Int, @JvmField val bounds: app.units.Bounds)
