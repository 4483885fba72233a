/*
 * Cleanup handler called with a Throwable argument, which it ignores. It cancels any pending
 * timeout runnable on the handler and posts a DestroyWebViewAction, so teardown runs on the
 * handler's thread. The timeout, destroy flag, scope and WebView are all captured by reference.
 */
package app.privacy;

import android.os.Handler;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import k3.DestroyWebViewAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class FinishCallback implements Function1 {

    public final ObjectRef timeoutRef;

    public final Handler handler;

    public final BooleanRef destroyState;

    public final CoroutineScope scope;

    public final WebView webView;

    public FinishCallback(ObjectRef objectRef, Handler handler, BooleanRef destroyState, CoroutineScope coroutineScope, WebView webView) {
        this.timeoutRef = objectRef;
        this.handler = handler;
        this.destroyState = destroyState;
        this.scope = coroutineScope;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // The runnable is read from the shared ref at call time, so a timeout set after
        // construction is still cancelled; a null element means none was set.
        Runnable runnable = (Runnable) this.timeoutRef.element;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.post(new DestroyWebViewAction(this.destroyState, this.scope, this.webView));
        return Unit.INSTANCE;
    }
}
