// Stand-in for the R8 outline of Layout's key-hash update (updateRememberedValue then apply) under its minified name.
package s

object i0_2 {
    @JvmStatic fun c(hash: Int, composer: runtime.Composer, value: Int, setter: u1.h_2) {
        composer.updateRememberedValue(hash)
        runtime.Updater.set(setter, value, composer)
    }
}
