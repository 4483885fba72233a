/*
 * WebViewClient that adds the lower-cased host of every resource request the page makes to a
 * caller-supplied concurrent set. It also injects SecurityScanner.INSTRUMENTATION_SCRIPT when a
 * page finishes loading. Requests are only observed: the superclass's default response is
 * returned, so loading behaves as normal.
 */
package app.privacy;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class HostCollectingWebViewClient extends WebViewClient {

    public final ConcurrentHashMap.KeySetView hosts;

    public HostCollectingWebViewClient(ConcurrentHashMap.KeySetView keySetView) {
        this.hosts = keySetView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // The script's return value is thrown away through NoOpCallback.
        webView.evaluateJavascript(SecurityScanner.INSTRUMENTATION_SCRIPT, NoOpCallback.INSTANCE);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String host = url.getHost();
                // Requests without a URL or host are skipped, and lower-casing with the root
                // locale collapses mixed-case spellings of one host into a single entry.
                if (host != null) {
                    Locale locale = Locale.ROOT;
                    String strLowerCase = HashUtils.lowerCase(locale, "ROOT", host, locale, "toLowerCase(...)");
                    // shouldInterceptRequest is called off the UI thread, which is why the host
                    // set has to be concurrent.
                    this.hosts.add(strLowerCase);
                }
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
