// Stand-in for androidx.compose.runtime under the names the code uses (Updater, Composer.Companion, State, MutableState, CompositionLocal, CompositionLocalMap).
package l0

/** Updater.set-impl and updateChangedFlags. */
object d_2 {
    @JvmStatic fun N(setter: u1.h_2, value: Any?, composer: runtime.Composer) = runtime.Updater.set(setter, value, composer)
    @JvmStatic fun Q(flags: Int) = flags
}

/** Composer.Companion: its Empty marker. */
class l_2 { companion object { @JvmField val a = Any() } }

/** A CompositionLocal: the stand-in has no providers, so it always yields its default. */
class j2_2(@JvmField val value: Any?)

class k1_2
