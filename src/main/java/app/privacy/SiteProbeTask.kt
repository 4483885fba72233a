package app.privacy

import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.security.model.SharedUrlPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** Varyant 0 security.txt adreslerini yoklar; varyant 1 sayfayı WebView içinde yükleyip köprüden gelen sonucu bekler. */
class SiteProbeTask private constructor(
    private val scan: SecurityScanner,
    private val norm: SharedUrlPayload,
    private val variant: Int,
) {
    constructor(scan: SecurityScanner, norm: SharedUrlPayload) : this(scan, norm, 1)

    constructor(norm: SharedUrlPayload, scan: SecurityScanner) : this(scan, norm, 0)

    suspend operator fun invoke(scope: CoroutineScope): Any =
        when (variant) {
            0 -> {
                val candidates =
                    listOf(
                        "https://${norm.hostnameValue}/.well-known/security.txt",
                        "https://${norm.hostnameValue}/security.txt",
                    )
                // Both candidate URLs are probed in parallel on IO. The result is true if either
                // probe returns true, and awaitAll fails if any probe throws.
                candidates.map { candidateUrl ->
                    scope.async(Dispatchers.IO) { InspectCoroutine(scan, candidateUrl)() }
                }.awaitAll().any { it as Boolean }
            }
            else -> suspendCancellableCoroutine { cont ->
                val ctx = scan.app
                // A WebView needs a Looper thread; PageScanTask runs this variant on
                // Dispatchers.Main.
                val webView = WebView(ctx)
                val hosts = ConcurrentHashMap.newKeySet<String>()
                val main = Handler(Looper.getMainLooper())
                val timeoutRef = Ref.ObjectRef<Runnable?>()
                val finished = Ref.BooleanRef()

                fun destroy(view: WebView) {
                    // The flag makes teardown run once, because finish, the timeout and
                    // cancellation can each reach it.
                    if (finished.element) return
                    finished.element = true
                    runCatching {
                        view.stopLoading()
                        view.removeJavascriptInterface("ScantideBridge")
                        view.webChromeClient = null
                        // A plain client replaces the host collector so no further page callbacks
                        // reach it.
                        view.webViewClient = WebViewClient()
                        view.destroy()
                    }
                }

                // The timeout is removed first so it cannot fire after a bridge result. The
                // isActive check prevents a second resume.
                fun finish(result: Boolean) {
                    val pending = timeoutRef.element
                    if (pending != null) {
                        main.removeCallbacks(pending)
                        timeoutRef.element = null
                    }
                    if (cont.isActive) cont.resume(result)
                    destroy(webView)
                }

                val bridge =
                    InspectCallback { message ->
                        val parsed = runCatching { JSONObject(message) }.getOrNull()
                        // Unparsable JSON or a missing hasSecurityTxt field counts as false.
                        finish(parsed?.optBoolean("hasSecurityTxt") == true)
                    }

                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.allowFileAccess = false
                webView.settings.allowContentAccess = false
                webView.settings.mediaPlaybackRequiresUserGesture = true
                webView.settings.setGeolocationEnabled(false)
                webView.settings.userAgentString = "${webView.settings.userAgentString} ScantideMobile/0.1"
                webView.addJavascriptInterface(bridge, "ScantideBridge")
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient = HostCollectingWebViewClient(hosts)

                // Köprüden yanıt gelmezse 8 saniye sonra beklemeyi bitirir.
                timeoutRef.element =
                    Runnable {
                        if (cont.isActive) cont.resume(false)
                        destroy(webView)
                    }
                main.postDelayed(timeoutRef.element!!, 8_000L)

                // On cancellation the timer is dropped and the WebView torn down; the continuation
                // is not resumed.
                cont.invokeOnCancellation {
                    timeoutRef.element?.let { main.removeCallbacks(it) }
                    destroy(webView)
                }
                webView.loadUrl(norm.url)
            }
        }
}
