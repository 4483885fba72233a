/*
 * Adapts an Android cancellation callback to one of two kinds of target, picked by variant. A
 * coroutine Job is cancelled with no cause. A DataCallback instead has both its deletion and
 * selection preview highlights on its field state reset to the empty section.
 */
package app.coroutine;

import android.os.CancellationSignal;

import kotlinx.coroutines.Job;
import app.layout.ResourceSection;
import app.selection.DataCallback;
import app.text.FieldState;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int variant;
    public final Object target;

    /**
     * variant 0 expects a Job target. Any other value expects a DataCallback target,
     * which may be null and then makes cancel a no-op.
     */
    public CancelListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.variant) {
            case 0: {
                Job job = (Job) target;
                job.cancel(null);
                return;
            }
            default: {
                DataCallback dataCallback = (DataCallback) target;
                FieldState fieldState;
                // The state is read again before each setter, so each highlight is cleared only if
                // the callback and its state are non-null at that moment.
                if (dataCallback != null && (fieldState = dataCallback.state) != null) {
                    fieldState.setDeletionPreviewHighlight(ResourceSection.EMPTY);
                }
                if (dataCallback != null && (fieldState = dataCallback.state) != null) {
                    fieldState.setSelectionPreviewHighlight(ResourceSection.EMPTY);
                    return;
                }
            }
        }
    }
}
