// Stand-in for Compose animation-core's Animatable (c_2) and AnimationSpec (i) under the names the code uses.
package r

import kotlin.coroutines.Continuation

abstract class c_2 {
    /** The target value's state. */
    abstract val e: l0.i2_2<Any?>

    /** The current value. */
    fun d(): Any? = throw UnsupportedOperationException("stand-in")

    companion object {
        /** animateTo\$default. */
        @JvmStatic
        fun c(animatable: c_2, target: Any?, spec: i, initialVelocity: Any?, completion: Continuation<*>, defaults: Int): Any? =
            throw UnsupportedOperationException("stand-in")
    }
}

interface i
