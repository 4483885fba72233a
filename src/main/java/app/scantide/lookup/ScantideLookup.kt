package app.scantide.lookup

import androidx.lifecycle.SyncBackend
import app.security.model.MxLookup
import app.security.model.SiteInfo
import lookup.BackendLookupTask

/** Blocking backend lookups for one domain: the MX check (mode 0) and the site lookup (mode 1). */
class ScantideLookup(
    private val context: ActionCallback,
    private val domain: String,
    private val backend: SyncBackend,
) {
    fun mxLookup() = BackendLookupTask(context, domain, backend, null, 0).invokeSuspend(Unit) as MxLookup

    fun lookup() = BackendLookupTask(context, domain, backend, null, 1).invokeSuspend(Unit) as SiteInfo
}
