// Stand-in for Compose runtime pieces (Recomposer and its State, ControlledComposition, the frame clock, DisposableEffectScope, state holders) under the app.runtime names app/coroutine uses.
package app.runtime

import android.view.Choreographer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

abstract class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField var runnerJob: Job? = null
    @JvmField val _state = MutableStateFlow<Any?>(RecomposerState.ShuttingDown)
    @JvmField var workContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null

    companion object {
        @JvmField val _runningRecomposers = MutableStateFlow<Any?>(null)
    }
}

enum class RecomposerState { ShutDown, ShuttingDown }

interface CompositionRecorder {
    fun record(value: Any?)
}

/** DefaultChoreographerFrameClock. */
object FrameClock {
    @JvmField val choreographer: Choreographer? = null
}

/** The frame callback withFrameNanos posts. */
abstract class FrameCallbackHandle : Choreographer.FrameCallback

interface EffectScope

interface FloatState {
    fun getFloatValue(): Float
    fun setFloatValue(value: Float)
}

interface IntState {
    fun getIntValue(): Int
    fun setIntValue(value: Int)
}
