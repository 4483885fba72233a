// Stand-in for Compose foundation pieces under the u names the code uses: ContentInViewNode (i), UpdatableAnimationState (v1_2), BringIntoViewSpec (d_2), PressGestureScopeImpl (p0_2), detectTapAndPress's gesture block (r1) and awaitEachGesture (l0_2).
package u

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class i {
    /** bringIntoViewRequests. */
    @JvmField val t = Requests()
    /** isAnimationRunning. */
    @JvmField var y = false
    /** trackingFocusedChild. */
    @JvmField var w = false
    /** scrollingLogic. */
    @JvmField val r = Scroller()

    class Requests {
        /** resumeAndRemoveAll. */
        fun e(): Unit = throw UnsupportedOperationException("stand-in")
        /** cancelAndRemoveAll. */
        fun b(cause: Throwable?): Unit = throw UnsupportedOperationException("stand-in")
    }

    class Scroller {
        /** scroll(priority, block). */
        fun e(priority: s.m0_2, block: b0.r_2, completion: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
    }
}

class v1_2

interface d_2

class p0_2(scope: o1.y_2)

class r1(scope: CoroutineScope, onPress: Function3<Any?, Any?, Any?, Any?>, onTap: Function1<Any?, Any?>, pressScope: p0_2, completion: Continuation<*>?)

object l0_2 {
    @JvmStatic
    fun b(scope: o1.y_2, block: r1, completion: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
}
