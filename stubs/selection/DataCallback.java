// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (updateSelection, setHandleState): compiles DelegatingCallback; called members only.
package selection;

import foundation.HandleState;
import input.FieldValue;
import text.AdjustmentMode;

public abstract class DataCallback {
    /**
     * Throws; the library computes and returns a new selection.
     */
    public static long updateSelection(DataCallback manager, FieldValue value, long position, boolean isStartHandle, boolean flag, AdjustmentMode adjustment, boolean isTouchBasedSelection) {
        throw new UnsupportedOperationException("stand-in");
    }

    public abstract void setHandleState(HandleState state);
}
