// Stand-in for Compose's MutableInteractionSource under the name the code uses; a() is tryEmit.
package v

interface i {
    fun a(interaction: Any): Boolean
}
