/*
 * Shared stateless callback that discards whatever value evaluateJavascript hands back.
 */
package app.privacy;

import android.webkit.ValueCallback;

public final class NoOpCallback implements ValueCallback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
