// Stand-in for androidx.compose.ui.MotionDurationScale.DefaultImpls under the app.modifier name app/coroutine uses: forwards to the coroutine context element's own.
package app.modifier;

import kotlin.coroutines.CoroutineContext;

public final class ContextElements {
    public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
}
