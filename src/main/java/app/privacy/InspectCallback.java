/*
 * Receives the raw JSON produced by the page inspection. It hands that JSON and all the captured
 * scan state to a new InspectTask posted on the handler. Report building, continuation resumption
 * and WebView teardown therefore happen on the handler's thread rather than the caller's. onResult
 * is a typed entry point that takes the same path.
 */
package app.privacy;

import android.os.Handler;
import android.webkit.WebView;

import app.security.model.SharedUrlPayload;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.concurrent.ConcurrentHashMap;

public final class InspectCallback implements Function1 {

    public final Handler handler;

    public final CancellableContinuation continuation;

    public final CoroutineScope scope;

    public final SharedUrlPayload payload;

    public final ConcurrentHashMap.KeySetView hosts;

    public final SecurityScanner scanner;

    /**
     * Holds the timeout runnable, if any, that the posted task cancels before resuming the
     * continuation.
     */
    public final ObjectRef timeoutRef;

    public final BooleanRef destroyState;

    public final WebView webView;

    public InspectCallback(Handler handler, CancellableContinuation continuation, CoroutineScope coroutineScope, SharedUrlPayload sharedUrlPayload, ConcurrentHashMap.KeySetView keySetView, SecurityScanner securityScanner, ObjectRef objectRef, BooleanRef destroyState, WebView webView) {
        this.handler = handler;
        this.continuation = continuation;
        this.scope = coroutineScope;
        this.payload = sharedUrlPayload;
        this.hosts = keySetView;
        this.scanner = securityScanner;
        this.timeoutRef = objectRef;
        this.destroyState = destroyState;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null payload throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(str, "rawJson");
        // timeoutRef and destroyState are passed on as the same ref objects, so the task sees any
        // changes made to them after this call.
        this.handler.post(new InspectTask(this.continuation, this.scope, this.payload, str, this.hosts, this.scanner, this.timeoutRef, this.handler, this.destroyState, this.webView));
        return Unit.INSTANCE;
    }

    public final void onResult(String json) {
        invoke(json);
    }
}
