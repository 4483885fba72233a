package app.scantide.lookup

import app.security.model.TrackerRecord
import app.security.model.WifiScanResult

/**
 * Comparators chosen by kind. Synced trackers: highest risk first (0), then by company (1), then by
 * domain (2). Form and iframe groups (14, 15) and rated networks (18): highest key first; networks
 * with the same risk then by SSID (19).
 */
class TrackerSortLambda(private val kind: Int, private val capture: Any) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> compareValues(riskRank((b as TrackerRecord).risk), riskRank((a as TrackerRecord).risk))
        1 -> then(a, b) { (it as TrackerRecord).company.orEmpty().lowercase() }
        2 -> then(a, b) { (it as TrackerRecord).domain.orEmpty().lowercase() }
        19 -> then(a, b) { (it as WifiScanResult).ssid.orEmpty().lowercase() }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val key = capture as (Any?) -> Int
            compareValues(key(b), key(a))
        }
    }

    private fun then(a: Any?, b: Any?, key: (Any?) -> String): Int {
        @Suppress("UNCHECKED_CAST")
        val first = (capture as Comparator<Any?>).compare(a, b)
        return if (first != 0) first else compareValues(key(a), key(b))
    }

    private fun riskRank(risk: String?): Int = when (risk?.lowercase()) {
        "high" -> 3
        "medium" -> 2
        "low" -> 1
        else -> 0
    }
}
