/*
 * Runs one of three suspend steps, chosen by variant, when invoked. Variants 0 and 1 return a
 * fixed placeholder unless keys is true and host reports available; otherwise they build a
 * ScantideLookup from host, a name taken from norm and scan's backend, and run it on the IO
 * dispatcher. Any other variant works only on the stored press state. The secondary constructor
 * fixes variant to 2 and stores released in keys, so the same flag gates lookups in one use and
 * picks the emitted interaction in the other.
 */
package app.privacy

import android.util.Log
import app.scantide.lookup.ActionCallback
import app.scantide.lookup.ScantideLookup
import app.security.model.MxLookup
import app.security.model.SharedUrlPayload
import app.security.model.SiteInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Varyant 0 ve 1 arka uçta MX ve site sorgusunu yapar; varyant 2 bekleyen basma etkileşimini kapatır. */
class BackendLookupTask(
    private val keys: Boolean,
    private val host: ActionCallback?,
    private val norm: SharedUrlPayload?,
    private val scan: SecurityScanner?,
    private val variant: Int,
) {
    /**
     * Set only by the secondary constructor, and the else branch dereferences it with !!, so that
     * branch requires a task built through that constructor.
     */
    private var pressState: l0.z0_2<v.k_2?>? = null
    private var interactionSource: v.i? = null

    constructor(pressState: l0.z0_2<v.k_2?>, released: Boolean, interactionSource: v.i?) :
        this(released, null, null, null, 2) {
        this.pressState = pressState
        this.interactionSource = interactionSource
    }

    suspend operator fun invoke() =
        when (variant) {
            0 -> {
                // norm is read before the keys check, so it must be non-null even when the lookup
                // is skipped.
                val domain = norm!!.domain
                // Because keys is tested first, host is dereferenced only when keys is true; a
                // false keys or an unavailable host yields the fixed MxLookup with no network
                // work.
                if (!keys || !host!!.isAvailable()) MxLookup(1022, true) else {
                    Log.d("PageAnalyzer", "Calling backend.mxLookup for $domain")
                    // Dispatchers.IO keeps the blocking lookup off the caller's thread, and its
                    // result becomes invoke's result.
                    withContext(Dispatchers.IO) { ScantideLookup(host!!, domain, scan!!.backend).mxLookup() }
                }
            }
            1 -> {
                val hostnameValue = norm!!.hostname
                if (!keys || !host!!.isAvailable()) {
                    SiteInfo(2)
                } else {
                    Log.d("PageAnalyzer", "Calling backend.siteLookup for $hostnameValue")
                    withContext(Dispatchers.IO) { ScantideLookup(host!!, hostnameValue, scan!!.backend).lookup() }
                }
            }
            else -> {
                val state = pressState!!
                val value = state.value
                // A null value means nothing is pending, so no interaction is sent.
                if (value != null) {
                    // keys burada etkileşimin bırakıldığını (true) ya da iptal edildiğini (false) gösterir.
                    val interaction = if (keys) v.l_2(value) else v.j_2(value)
                    interactionSource?.a(interaction)
                    // Clearing after emitting means a repeated invoke finds null and sends nothing
                    // twice.
                    state.value = null
                }
                Unit
            }
        }
}
