/*
 * A stateless coroutine context element that always reports a duration scale of 0. Lookup, removal
 * and combination are delegated to ContextElements helpers, and fold hands this single element to
 * the operation once.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import app.modifier.ContextElements;
import app.motion.DurationScale;

public final class EmptyModifier implements DurationScale {
    /**
     * Shared instance; the class holds no fields, so one object serves every use.
     */
    public static final EmptyModifier Empty = new EmptyModifier();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElements.plus(this, context);
    }

    @Override
    public final float getScaleFactor() {
        return 0.0f;
    }

    @Override
    public final Element get(Key key) {
        return ContextElements.get(this, key);
    }
}
