// Stand-in for androidx.compose.ui.scrollcapture (ComposeScrollCaptureCallback, RelativeScroller, ScrollCaptureCandidate) under the names app/coroutine uses.
package app.coroutine

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation

/** ComposeScrollCaptureCallback. */
class ComposeScrollCaptureCallback {
    companion object {
        @JvmStatic
        fun onScrollCaptureImageRequest(owner: ComposeScrollCaptureCallback, session: ScrollCaptureSession?, requested: p2.i?, completion: Continuation<*>): Any? =
            throw UnsupportedOperationException("stand-in")
    }
}

/** RelativeScroller; `animate` is its scrollBy. */
class FloatAnimator {
    fun animate(delta: Float, completion: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
}

/** ScrollCaptureCandidate: depth and viewport bounds. */
class ScrollCaptureCandidate(@JvmField val depth: Int, @JvmField val viewportBoundsInWindow: app.units.Bounds)
