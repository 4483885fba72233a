/*
 * Scan state meaning a scan is in progress, carrying the latest progress value and comparing equal
 * to another loading state only when their progress values are equal.
 */
package app.scan2;

import app.security.model.AnalysisProgress;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState implements ScanState {
    public final AnalysisProgress progress;

    /**
     * Rejects null progress up front, which lets hashCode call progress.hashCode() without a
     * check.
     */
    public LoadingState(AnalysisProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadingState)) {
            return false;
        }
        LoadingState loading_state = (LoadingState)object;
        if (!Intrinsics.areEqual(this.progress, loading_state.progress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.progress.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the shorter name Loading, for example Loading(progress=...), not under the
        // class name.
        StringBuilder sb = new StringBuilder("Loading(progress=");
        sb.append(this.progress);
        sb.append(")");
        return sb.toString();
    }
}
