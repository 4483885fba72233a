// Stand-in for androidx.compose.runtime State / MutableState / structuralEqualityPolicy under the names DelegatingCallback uses (l0.i2_2 / l0.z0_2 hold them).
package runtime

interface StateValue : l0.i2_2<Any?>

interface MutableStateValue : StateValue, l0.z0_2<Any?>

object EqualityPolicy { @JvmField val DEFAULT = StatePolicy.STRUCTURAL }
