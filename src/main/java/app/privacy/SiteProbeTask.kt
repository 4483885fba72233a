/*
 * Probes a site in one of two ways chosen by the private variant. The (norm, scan) constructor
 * checks two security.txt URLs in parallel on IO through InspectCoroutine and yields true if
 * either check returns true. The (scan, norm) constructor loads the normalized URL in a configured
 * WebView and suspends until a WebInspection arrives. In that page step, the bridge result, the
 * 8-second timeout and cancellation all share the finished flag, the timeout reference and the
 * WebView.
 */
package app.privacy

import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.security.model.CookieSnapshot
import app.security.model.SharedUrlPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** Varyant 0 security.txt adreslerini yoklar; varyant 1 sayfayı WebView içinde yükleyip köprüden gelen sonucu bekler. */
class SiteProbeTask private constructor(
    private val scan: SecurityScanner,
    private val norm: SharedUrlPayload,
    private val variant: Int,
) {
    /**
     * Only argument order picks the variant, so swapping scan and norm at a call site switches
     * between the page step and the security.txt probe.
     */
    constructor(scan: SecurityScanner, norm: SharedUrlPayload) : this(scan, norm, 1)

    constructor(norm: SharedUrlPayload, scan: SecurityScanner) : this(scan, norm, 0)

    suspend operator fun invoke(scope: CoroutineScope): Any =
        when (variant) {
            0 -> {
                val candidates =
                    listOf(
                        "https://${norm.hostname}/.well-known/security.txt",
                        "https://${norm.hostname}/security.txt",
                    )
                // Both requests start before awaitAll, so they run concurrently; awaitAll rethrows
                // if either fails, and each result must be a Boolean for the cast in any.
                candidates.map { candidateUrl ->
                    scope.async(Dispatchers.IO, block = InspectCoroutine(scan, candidateUrl, null) as suspend CoroutineScope.() -> Any?)
                }.awaitAll().any { it as Boolean }
            }
            else -> suspendCancellableCoroutine<WebInspection> { cont ->
                val ctx = scan.app
                // WebView calls belong on the main thread; PageScanTask runs this variant inside
                // Dispatchers.Main.
                val webView = WebView(ctx)
                // A concurrent set, because HostCollectingWebViewClient adds hosts from WebView
                // callbacks while InspectCallback holds the same set.
                val hosts = ConcurrentHashMap.newKeySet<String>()
                val main = Handler(Looper.getMainLooper())
                // Ref holders let the timeout Runnable, InspectCallback and FinishCallback share
                // one mutable timeout and one finished flag.
                val timeoutRef = Ref.ObjectRef<Runnable?>()
                val finished = Ref.BooleanRef()

                // The page script's report goes through InspectCallback to InspectTask on the main
                // thread, which resumes with the WebInspection it builds and tears the WebView down.
                val bridge =
                    ResultBridge(InspectCallback(main, cont, scope, norm, hosts, scan, timeoutRef, finished, webView))

                // JavaScript and DOM storage stay on so the page script can run and reach the
                // bridge, while file access, content access, geolocation and unprompted media
                // playback are turned off.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.allowFileAccess = false
                webView.settings.allowContentAccess = false
                webView.settings.mediaPlaybackRequiresUserGesture = true
                webView.settings.setGeolocationEnabled(false)
                // Appends a marker to the default user agent instead of replacing it.
                webView.settings.userAgentString = "${webView.settings.userAgentString} ScantideMobile/0.1"
                webView.addJavascriptInterface(bridge, "ScantideBridge")
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient = HostCollectingWebViewClient(hosts)

                // Köprüden yanıt gelmezse 8 saniye sonra beklemeyi bitirir.
                timeoutRef.element =
                    Runnable {
                        // isActive prevents a second resume if the bridge or cancellation already
                        // completed the continuation; teardown is still called, and the finished
                        // flag turns it into a no-op when already done.
                        if (cont.isActive) cont.resume(timedOut())
                        destroyWebView(finished, webView)
                    }
                main.postDelayed(timeoutRef.element!!, 8_000L)

                // Registered before loadUrl, so a cancellation at any later point reaches
                // FinishCallback with the same timeout and WebView.
                cont.invokeOnCancellation(FinishCallback(timeoutRef, main, finished, scope, webView) as (Throwable?) -> Unit)
                // Loading starts last, after the bridge, clients and timeout are in place.
                webView.loadUrl(norm.normalizedUrl)
            }
        }

    companion object {
        /** The page step's result when the page does not report in time. */
        private fun timedOut() = WebInspection(
            CookieSnapshot(0, emptyList()), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            RuntimeState(emptyList(), 0, 0, 0, 0, 0),
            listOf("Page inspection timed out after 8 seconds: the page did not report its scripts, forms and activity."),
            false, false
        )

        @JvmStatic
        fun destroyWebView(finished: Ref.BooleanRef, view: WebView) {
            // The flag makes teardown run once, because the bridge result, the timeout and
            // cancellation can each reach it.
            if (finished.element) return
            finished.element = true
            // runCatching swallows failures from teardown, and because the flag was set first, a
            // throwing step still counts as finished.
            runCatching {
                view.stopLoading()
                view.removeJavascriptInterface("ScantideBridge")
                view.webChromeClient = null
                // A plain WebViewClient replaces the host-collecting client, so callbacks arriving
                // before destroy no longer add hosts.
                view.webViewClient = WebViewClient()
                view.destroy()
            }
        }
    }
}
