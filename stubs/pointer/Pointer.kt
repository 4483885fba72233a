// Stand-in for androidx.compose.ui.input.pointer (AwaitPointerEventScope, PointerEvent, PointerInputChange, PointerEventPass).
package pointer

interface PointerScope { suspend fun awaitPointerEvent(pass: PointerEventPass): Any? }

interface PointerEvent { val type: Int; val changes: List<*> }

interface PointerChange { val previousPressed: Boolean; val pressed: Boolean; fun isConsumed(): Boolean }

/**
 * Only Main exists here; Compose also has Initial and Final.
 */
enum class PointerEventPass { Main }
