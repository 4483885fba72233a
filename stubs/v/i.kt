package v

/** Stand-in for Compose's MutableInteractionSource; a() is tryEmit. */
interface i {
    fun a(interaction: Any): Boolean
}
