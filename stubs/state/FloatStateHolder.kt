// Stand-in for Compose's MutableFloatState.
package state

interface FloatStateHolder
