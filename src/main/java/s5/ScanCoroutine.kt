/*
 * Runs a security scan on a shared URL payload for a WifiScanViewModel and writes the result into
 * the view model's mutable scan state and status message. The variant chosen at construction picks
 * a plain scan or an infrastructure check. Each branch builds a SecurityScanner from the view
 * model's Application and a ProgressListener tagged with the branch number. Each wraps the scan in
 * runCatching, so a thrown error becomes a ScanError instead of leaving the coroutine.
 */
package s5

import android.app.Application
import app.scan2.LoadedScanReport
import app.scan2.ProgressListener
import app.scan2.ScanError
import app.scan2.WifiScanViewModel
import kotlinx.coroutines.CoroutineScope
import app.privacy.SecurityScanner
import app.security.model.ScanResult
import app.security.model.SharedUrlPayload

class ScanCoroutine(
    private val viewModel: WifiScanViewModel,
    private val payload: SharedUrlPayload,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        invokeSuspend(scope)
    }

    // Variant 0 runs the plain scan, any other value runs the infrastructure check.
    private suspend fun invokeSuspend(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val scanState = viewModel.mutableScanState
                val application = viewModel.getApplication<Application>()
                // The listener's second argument follows the branch, 0 here and 1 in the
                // infrastructure branch.
                val listener = ProgressListener(viewModel, 0)
                val scanner = SecurityScanner(application, listener)
                // Failure leaves the status message untouched; only success resets it to null before
                // publishing the report.
                runCatching { scanner.scan(false, false, false, payload) }
                    .onSuccess { report: ScanResult ->
                        viewModel.mutableStatusMessage.value = null
                        scanState.value = LoadedScanReport(report)
                    }
                    .onFailure { error ->
                        val message = error.message ?: "Scan failed"
                        // An error with no message falls back to "Scan failed".
                        scanState.value = ScanError(message)
                    }
            }
            else -> {
                val application = viewModel.getApplication<Application>()
                val listener = ProgressListener(viewModel, 1)
                val scanner = SecurityScanner(application, listener)
                // All three flags are true here, against all false in the plain scan.
                runCatching { scanner.scan(true, true, true, payload) }
                    .onSuccess { report: ScanResult ->
                        viewModel.mutableScanState.value = LoadedScanReport(report)
                        // One lookup gives "1 contacted host enriched"; three give "3 contacted
                        // hosts enriched".
                        val hosts = report.contactedHostLookups.size
                        val mailStatus = if (report.mxLookup.isLocked) "mail not checked" else "mail checked"
                        viewModel.mutableStatusMessage.value =
                            "Infrastructure check complete: " + hosts + " contacted host" +
                                (if (hosts == 1) "" else "s") + " enriched, " + mailStatus + "."
                    }
                    .onFailure { error ->
                        viewModel.mutableStatusMessage.value = error.message ?: "Infrastructure lookup failed."
                        // On failure the message goes to both the status message and the scan state;
                        // only the fallbacks differ, the status message one ending in a period.
                        val message1 = error.message ?: "Infrastructure lookup failed"
                        viewModel.mutableScanState.value = ScanError(message1)
                    }
            }
        }
    }
}
