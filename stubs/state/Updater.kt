package state

/** Stand-in for Compose's mutableFloatStateOf. */
object Updater {
    @JvmStatic
    fun mutableFloatState(value: Float): FloatStateHolder = object : FloatStateHolder {}
}
