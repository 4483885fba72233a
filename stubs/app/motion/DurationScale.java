// Stand-in for androidx.compose.ui.MotionDurationScale under the app.motion name app/coroutine uses.
package app.motion;

import kotlin.coroutines.CoroutineContext;

public interface DurationScale extends CoroutineContext.Element {
    CoroutineContext.Key<DurationScale> Key = new CoroutineContext.Key<DurationScale>() { };

    float getScaleFactor();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return Key;
    }
}
