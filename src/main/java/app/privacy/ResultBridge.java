/*
 * Exposes postResult to page JavaScript in a WebView and passes each posted JSON string to the
 * callback.
 */
package app.privacy;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ResultBridge {
    public final InspectCallback handler;

    public ResultBridge(InspectCallback handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void postResult(final String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        handler.onResult(json);
    }
}
