/*
 * Captures a shared boolean holder, a scope and a WebView at construction and, when run, hands the
 * holder and the view to SiteProbeTask.destroyWebView.
 */
package k3;

import android.webkit.WebView;

import app.privacy.SiteProbeTask;

import kotlin.jvm.internal.Ref.BooleanRef;

import kotlinx.coroutines.CoroutineScope;

/** Tears the page-inspection WebView down on the handler's thread, at most once. */
public final class DestroyWebViewAction implements Runnable {

    /**
     * The same BooleanRef instance is passed on every run, so any value the helper stores in it is
     * seen by later runs.
     */
    public final BooleanRef destroyState;

    public final CoroutineScope scope;

    public final WebView webView;

    public DestroyWebViewAction(BooleanRef destroyState, CoroutineScope scope, WebView webView) {
        this.destroyState = destroyState;
        this.scope = scope;
        this.webView = webView;
    }

    @Override
    public final void run() {
        SiteProbeTask.destroyWebView(this.destroyState, this.webView);
    }
}
