// Stand-in for Compose pieces under the app.text names app/coroutine uses: LegacyTextFieldState, TextFieldScrollerPosition, the selection Handle, R8's merged capturing lambda, DrawContext, a DisposableEffect result and a gesture callback.
package app.text

import app.runtime.FloatState

abstract class FieldState {
    abstract fun setDeletionPreviewHighlight(range: Long)
    abstract fun setSelectionPreviewHighlight(range: Long)
}

abstract class TextScrollPosition {
    @JvmField var offset: FloatState? = null
    @JvmField var maximum: FloatState? = null
}

enum class Handle { Cursor }

class CapturingLambda(captured: Any?, kind: Int, second: Any?) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit = throw UnsupportedOperationException("stand-in")
}

/** DrawContext. */
class MatchResultHolder {
    @JvmField var transform: Any? = null

    fun getSize(): Long = throw UnsupportedOperationException("stand-in")
    fun setSize(size: Long): Unit = throw UnsupportedOperationException("stand-in")
    fun getCanvas(): app.graphics.DrawCanvas = throw UnsupportedOperationException("stand-in")
}

class EffectDisposable(kind: Int, captured: Any?)

interface GestureCallback {
    fun onEvent()
}
