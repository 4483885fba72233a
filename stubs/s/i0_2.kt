// Stand-in for the shared helper of Layout's key-hash update (updateRememberedValue then apply) under the name the code uses.
package s

object i0_2 {
    @JvmStatic fun c(hash: Int, composer: runtime.Composer, value: Int, setter: u1.h_2) {
        composer.updateRememberedValue(hash)
        runtime.Updater.set(setter, value, composer)
    }
}
