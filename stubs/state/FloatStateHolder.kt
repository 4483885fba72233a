package state

/** Stand-in for Compose's MutableFloatState. */
interface FloatStateHolder
