// Stand-in for Compose ui pointer input (PointerEvent, the pointer-event handler coroutine) under the app.pointer names app/coroutine uses.
package app.pointer

import kotlinx.coroutines.CancellableContinuation

class PointerEvent

abstract class PointerAwaiter {
    @JvmField var continuation: CancellableContinuation<*>? = null
}
