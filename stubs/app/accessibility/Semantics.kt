// Stand-in for Compose ui semantics (SemanticsPropertyReceiver, a boolean semantics node and its setter) under the app.accessibility names app/coroutine uses.
package app.accessibility

interface SemanticsReceiver {
    fun set(key: Any?, value: Any?)
}

class BooleanSemantics(@JvmField val value: Boolean)

object SemanticsSetters {
    @JvmStatic
    fun setBoolean(receiver: SemanticsReceiver, value: Boolean): Unit = throw UnsupportedOperationException("stand-in")
}
