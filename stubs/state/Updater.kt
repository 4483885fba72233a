// Stand-in for Compose's mutableFloatStateOf.
package state

object Updater {
    @JvmStatic
    fun mutableFloatState(value: Float): FloatStateHolder = object : FloatStateHolder {}
}
