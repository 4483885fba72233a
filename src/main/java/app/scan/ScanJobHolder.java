/*
 * Holds a float progress state that starts at 0 and an atomic reference to the current job, which
 * ScanSyncCoroutine swaps with getAndSet and compareAndSet.
 */
package app.scan;

import java.util.concurrent.atomic.AtomicReference;

import state.FloatStateHolder;
import state.Updater;

public final class ScanJobHolder {
    public final FloatStateHolder progress;
    public final AtomicReference job = new AtomicReference(null);

    public ScanJobHolder() {
        this.progress = Updater.mutableFloatState(0.0f);
    }
}
