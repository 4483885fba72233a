package app.privacy

import app.security.model.SharedUrlPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Varyanta göre tarama adımını uygun bağlamda çalıştırır: 0 IO üzerinde, 1 yeni bir kapsamda, diğerleri ana iş parçacığında. */
class PageScanTask(
    private val scan: SecurityScanner,
    private val norm: SharedUrlPayload,
    private val variant: Int,
) {
    /**
     * Variant 0 fetches the URL on IO. Argument order picks the probe: (norm, scan) checks
     * security.txt, and (scan, norm) loads the page.
     */
    suspend operator fun invoke(): Any? =
        when (variant) {
            0 -> withContext(Dispatchers.IO, InspectCoroutine(norm.normalizedUrl, scan, null, 0) as suspend CoroutineScope.() -> Any?)
            1 -> coroutineScope { SiteProbeTask(norm, scan)(this) }
            else -> withContext(Dispatchers.Main) { SiteProbeTask(scan, norm)(this) }
        }
}
