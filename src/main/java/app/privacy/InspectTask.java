package app.privacy;

import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.input.InputUtils;

import app.security.model.SharedUrlPayload;

import g6.ObjectRef;
import g6.p_2;

import r6.CoroutineScope;
import r6.k_2;

import t5.Failure;
import t5.ResultKt;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs on the handler's thread once the page script reports. It builds a WebInspection from the
 * JSON, cookies and hosts seen so far, resumes the continuation, then always tears the WebView
 * down.
 */
public final class InspectTask implements Runnable {

    public final k_2 continuation;

    public final SharedUrlPayload payload;

    public final String rawJson;

    public final ConcurrentHashMap.KeySetView hosts;

    public final SecurityScanner scanner;

    public final ObjectRef timeoutRef;

    public final Handler handler;

    public final p_2 destroyState;

    public final WebView webView;

    public InspectTask(k_2 continuation, CoroutineScope coroutineScope, SharedUrlPayload sharedUrlPayload, String str, ConcurrentHashMap.KeySetView keySetView, SecurityScanner securityScanner, ObjectRef objectRef, Handler handler, p_2 destroyState, WebView webView) {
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
        k_2 continuation = this.continuation;
        // When continuation.x() is true, no report is built and only teardown runs.
        if (!continuation.x()) {
            Object objCookie;
            try {
                // A failing cookie read is treated as having no cookies (null).
                objCookie = CookieManager.getInstance().getCookie(sharedUrlPayload.normalizedUrl);
            } catch (Throwable th) {
                objCookie = ResultKt.createFailure(th);
            }
            if (objCookie instanceof Failure) {
                objCookie = null;
            }
            String str = (String) objCookie;
            // Hosts are copied at this moment; requests arriving later are not included.
            List list = u5.m_2.X(this.hosts);
            e7.p_2 json = this.scanner.scheduler;
            WebInspection webInspectionParseScanReport = InputUtils.parseScanReport(sharedUrlPayload, this.rawJson, str, list, json);
            // The timeout is cancelled before resuming so it cannot act after the result is
            // delivered.
            Runnable runnable = (Runnable) this.timeoutRef.element;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            continuation.h(webInspectionParseScanReport);
        }
        // Teardown runs whether or not a result was delivered.
        SiteProbeTask.destroyWebView(this.destroyState, this.webView);
    }
}
