// Stand-in for Compose foundation text selection (TextFieldSelectionManager, OffsetProvider, SelectionHandleInfo and its key) under the app.selection names app/coroutine uses.
package app.selection

abstract class DataCallback {
    @JvmField var state: app.text.FieldState? = null
}

interface CursorHandle {
    fun position(): Long
}

class HandleInfo(handle: app.text.Handle, position: Long, anchor: Int, visible: Boolean)

object TlsInfo {
    /** SelectionHandleInfoKey. */
    @JvmField val HANDLE_INFO = Any()
}
