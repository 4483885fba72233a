// Stand-in for the shared helper of Layout's key-hash update under its Kotlin name: forwards to s.i0_2.
package composeutil

object ComposeReconciler {
    fun setCompositeKeyHash(hash: Int, composer: runtime.Composer, value: Int, setter: u1.h_2) = s.i0_2.c(hash, composer, value, setter)
}
