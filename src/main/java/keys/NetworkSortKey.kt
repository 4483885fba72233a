package keys

import app.scan2.FormGroupSummary
import app.scan2.IframeGroupSummary
import app.scan2.WifiScanViewModel
import app.security.model.WifiScanResult
import util.SeverityOrder

/**
 * Sort keys chosen by kind: the Wi-Fi risk of a rated network (built with the view model), and the
 * severity rank of a form group (3) or an iframe group (4).
 */
class NetworkSortKey(private val kind: Int) : (Any?) -> Int {
    constructor(vm: WifiScanViewModel) : this(0)

    override fun invoke(item: Any?): Int = when (kind) {
        3 -> SeverityOrder.rank((item as FormGroupSummary).level)
        4 -> SeverityOrder.rank((item as IframeGroupSummary).level)
        else -> with(WifiScanViewModel) { (item as WifiScanResult).level.riskScore() }
    }
}
