package com.scantide.mobile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.SyncBackend
import app.privacy.ResultBridge
import app.scan2.IdleState
import app.scan2.LoadedScanReport
import app.scan2.LoadingState
import app.scan2.ScanError
import app.scan2.WifiScanViewModel
import app.security.model.WifiScanResult
import app.security.model.MxHostNode
import app.security.model.SiteResult
import backend.BackendServer
import keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

/** The host side under Robolectric: launches MainActivity as Android would and waits for its jobs. */
object Host {

    /** Starts the backend stand-in and points the app's backend addresses at it. */
    fun startBackend(): BackendServer = BackendServer.start(0).also { System.setProperty("scantide.backend", it.baseUrl()) }

    fun launch(shared: String?): MainActivity {
        AndroidKeyStoreProvider.install()
        PageWebView.last = null
        SyncBackend().cache.clear() // the tracker cache is the process's: each test starts without one
        val intent = Intent(Intent.ACTION_MAIN)
        if (shared != null) intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The screen's views in order, depth first. */
    fun views(activity: Activity): List<View> {
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(activity.findViewById<View>(android.R.id.content)!!)
    }

    /** What the screen shows, in order: texts as they are, [buttons] and [fields: their text]. */
    fun screenText(activity: Activity): List<String> = views(activity).filterIsInstance<TextView>().filter { it.isShown }.map {
        when (it) {
            is Button -> if (it.isEnabled) "[${it.text}]" else "[${it.text}] (disabled)"
            is EditText -> "[${it.hint}: ${it.text}]"
            else -> it.text.toString()
        }
    }

    /** Clicks the first shown button labelled [label], or else the clickable view around the first text [label], and lets it settle. */
    fun click(activity: Activity, label: String) {
        val shown = views(activity).filter { it.isShown }
        val target = shown.firstOrNull { it is Button && it.text == label }
            ?: shown.first { it is TextView && it.text == label }.let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } }
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the shown field labelled [hint] and lets it settle. */
    fun type(activity: Activity, hint: String, text: String) {
        views(activity).first { it is EditText && it.isShown && it.hint == hint }.let { (it as EditText).setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen drawn into a PNG (Robolectric draws real pixels only in its native graphics mode). */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    val wifiPermissions = arrayOf(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES)

    /** Grants the Wi-Fi scan permissions and turns Wi-Fi on with these scan results, or off when null. */
    fun wifi(results: List<ScanResult>?) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*wifiPermissions)
        val manager = app.getSystemService(WifiManager::class.java)!!
        manager.setWifiEnabled(results != null)
        shadowOf(manager).setScanResults(results.orEmpty())
    }

    /** Scan results from lines of `SSID,BSSID,capabilities,level,frequency`. */
    fun readScanResults(file: File) = file.readLines().filter { it.isNotBlank() }.map { line ->
        line.split(",").let { scanResult(it[0], it[1], it[2], it[3].trim().toInt(), it[4].trim().toInt()) }
    }

    fun scanResult(ssid: String, bssid: String, capabilities: String, level: Int, frequency: Int) = ScanResult().also {
        it.SSID = ssid; it.BSSID = bssid; it.capabilities = capabilities; it.level = level; it.frequency = frequency
    }

    /** The rated networks in the view model's order, each with its findings. */
    fun describeWifi(vm: WifiScanViewModel): String = buildString {
        (vm.networks.value as List<*>).map { it as WifiScanResult }.forEach { n ->
            appendLine("${n.ssid}: ${n.securityType}, risk ${n.level} (${n.apCount} AP, ${n.maxSignalLevel} dBm, ${n.userCategory}) ${n.verdict}")
            appendLine("  Recommendation: ${n.suggestion}")
            n.warnings.forEach { appendLine("  - $it") }
        }
    }

    /** Runs the main looper, moving its clock, until [done] holds or the real time runs out. */
    fun settle(timeoutMs: Long = 40_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The page's part, which Robolectric's WebView can't play: once the page began loading, its
     * instrumentation script posts [json] to the app's bridge. Each page load is answered once. */
    fun postPageReport(json: String) {
        settle { PageWebView.last != null }
        val page = PageWebView.last
        PageWebView.last = null
        val bridge = Shadow.extract<ShadowWebView>(page).getJavascriptInterface("ScantideBridge") as ResultBridge
        bridge.postResult(json)
    }

    /** Records the WebView that starts loading a page, so the host can reach its bridge. */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        @Implementation
        override fun loadUrl(url: String) {
            super.loadUrl(url)
            last = realView as WebView
        }

        companion object {
            @Volatile
            @JvmStatic
            var last: WebView? = null
        }
    }

    fun scanSettled(vm: WifiScanViewModel) = vm.scanState.value.let { it !is LoadingState && it !is IdleState }

    fun describe(vm: WifiScanViewModel): String = buildString {
        when (val state = vm.scanState.value) {
            is ScanError -> appendLine("Error: ${state.message}")
            is LoadedScanReport -> {
                val r = state.result
                appendLine("Report for ${r.payload.normalizedUrl}")
                appendLine("Score: ${r.overallScore}/100 (${r.level}) privacy ${r.privacyScore}, protection ${r.securityScore}, infrastructure ${r.infrastructureScore}, trust ${r.trustScore}")
                appendLine("Verdict: ${r.verdict}")
                appendLine("Primary driver: ${r.primaryRiskDriver.badge} · ${r.primaryRiskDriver.title}: ${r.primaryRiskDriver.summary}")
                r.headers.redirectChain.forEach { appendLine("Redirect: ${it.statusCode} ${it.url} -> ${it.location}${if (it.insecure) " (insecure)" else ""}") }
                r.headers.qualityFindings.forEach { appendLine("Header finding: ${it.header}: ${it.issue} (${it.severity})") }
                r.cookies.list.forEach { appendLine("Cookie: ${it.name} domain=${it.domain} secure=${it.secure} httpOnly=${it.httpOnly} sameSite=${it.sameSite} (${it.source})") }
                r.scripts.forEach { appendLine("Script: ${it.src} host=${it.host} type=${it.type} company=${it.company}") }
                r.trackers.forEach { appendLine("Tracker: ${it.domain} (${it.company}, ${it.risk})") }
                r.forms.forEach { appendLine("Form: ${it.method} ${it.action} password=${it.hasPasswordField} offDomain=${it.offDomain}") }
                r.iframes.forEach { appendLine("Iframe: ${it.src} hidden=${it.hidden} sandboxed=${it.sandboxed}") }
                r.mixedContentFindings.forEach { appendLine("Mixed content: ${it.type} ${it.url}") }
                appendLine("Counts: tracking endpoints ${r.trackingEndpointCount}, beacons ${r.beaconCount}, websockets ${r.websocketCount}, CSP violations ${r.cspViolationCount}, sensitive focus ${r.sensitiveFocusCount}")
                appendLine("TLS: ${if (r.tls.inspected) "${r.tls.protocol} ${r.tls.cipherSuite}" else "not inspected"} ${r.tls.warnings}")
                val p = state.presentation.panelSummaries
                listOf("Transport" to p.transport, "Headers" to p.headers, "Cookies" to p.cookies, "Scripts" to p.scripts, "Trackers" to p.trackers,
                    "Forms" to p.forms, "Embeds" to p.embeds, "Infrastructure" to p.infrastructure, "Trust" to p.trust).forEach { appendLine("${it.first}: ${it.second}") }
                (r.siteInfo.results as List<SiteResult>).forEach { appendLine("Site host: ${it.provider.provider}, ${it.country} (${it.provider.jurisdictionCode}), ${it.sovereignty.topRisk}") }
                r.contactedHostLookups.forEach { appendLine("Contacted host: ${it.host}: ${it.provider}, ${it.country} (${it.jurisdictionCode}), ${it.topRisk}") }
                val mx = r.mxLookup
                if (!mx.isLocked) appendLine("Mail: score ${mx.totalScore}, SPF ${mx.spf}, DMARC ${mx.dmarc}, DKIM ${mx.dkim}, MTA-STS ${mx.mtaSts}, TLS-RPT ${mx.tlsRpt}, risks ${mx.shadowRisks}")
                (mx.infrastructure as List<MxHostNode>).forEach { appendLine("MX: ${it.host}: ${it.provider}, ${it.physicalJurisdiction}/${it.corporateJurisdiction} ${it.alliances} score ${it.score} ${it.riskConflicts}") }
                r.errors.forEach { appendLine("Note: $it") }
            }
            else -> appendLine("State: $state")
        }
        vm.credentials.value.let { appendLine("Credentials: email=${it.email} key=${it.apiKey} plan=${it.dbType}") }
        vm.statusMessage.value?.let { appendLine("Status: $it") }
    }
}
