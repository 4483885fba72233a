// Stand-in for androidx.core.view.inputmethod.EditorInfoCompat (Api30Impl.setInitialSurroundingSubText): compiles InputUtils' library pieces; called members only.
package inputmethod;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence subText) {
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }
}
