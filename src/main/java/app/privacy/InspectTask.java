/*
 * Runnable that finishes a WebView inspection on the handler's thread. It reads the page's
 * cookies, snapshots the collected hosts, builds a WebInspection from the page's raw JSON and
 * resumes the waiting continuation with it. WebView teardown through SiteProbeTask.destroyWebView,
 * using the shared destroyState flag, runs whether or not a result was delivered.
 */
package app.privacy;

import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.input.InputUtils;

import app.security.model.SharedUrlPayload;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class InspectTask implements Runnable {

    public final CancellableContinuation continuation;

    public final SharedUrlPayload payload;

    public final String rawJson;

    public final ConcurrentHashMap.KeySetView hosts;

    public final SecurityScanner scanner;

    public final ObjectRef timeoutRef;

    public final Handler handler;

    public final BooleanRef destroyState;

    public final WebView webView;

    public InspectTask(CancellableContinuation continuation, CoroutineScope coroutineScope, SharedUrlPayload sharedUrlPayload, String str, ConcurrentHashMap.KeySetView keySetView, SecurityScanner securityScanner, ObjectRef objectRef, Handler handler, BooleanRef destroyState, WebView webView) {
        this.continuation = continuation;
        this.payload = sharedUrlPayload;
        this.rawJson = str;
        this.hosts = keySetView;
        this.scanner = securityScanner;
        this.timeoutRef = objectRef;
        this.handler = handler;
        this.destroyState = destroyState;
        this.webView = webView;
    }

    @Override
    public final void run() {
        SharedUrlPayload sharedUrlPayload = this.payload;
        CancellableContinuation continuation = this.continuation;
        // When the continuation has completed, no report is built and only teardown runs.
        if (!continuation.isCompleted()) {
            Object objCookie;
            try {
                // Cookies for the normalized URL come from the process-wide CookieManager; if that
                // call throws, the report is built with null cookies instead of failing.
                objCookie = CookieManager.getInstance().getCookie(sharedUrlPayload.normalizedUrl);
            } catch (Throwable th) {
                objCookie = ResultKt.createFailure(th);
            }
            if (objCookie instanceof Failure) {
                objCookie = null;
            }
            String str = (String) objCookie;
            // Copies the concurrent host set into a list, so parsing sees a fixed snapshot while
            // requests may still be adding hosts.
            List list = CollectionsKt.toList(this.hosts);
            Json json = this.scanner.json;
            // parseScanReport combines the payload, raw JSON, cookie string, host list and the
            // scanner's Json instance into the value the continuation receives.
            WebInspection webInspectionParseScanReport = InputUtils.parseScanReport(sharedUrlPayload, this.rawJson, str, list, json);
            // The pending timeout is cancelled before resuming, so the timeout runnable does not
            // stay queued after the result is delivered.
            Runnable runnable = (Runnable) this.timeoutRef.element;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            continuation.resumeWith(webInspectionParseScanReport);
        }
        SiteProbeTask.destroyWebView(this.destroyState, this.webView);
    }
}
