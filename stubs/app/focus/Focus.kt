// Stand-in for Compose ui focus (FocusState and a focus-event node) under the app.focus names app/coroutine uses.
package app.focus

interface FocusState

abstract class FocusNode {
    @JvmField var onFocusChanged: Function1<Any?, Any?>? = null

    abstract fun onFocusEvent(state: FocusState)
}
