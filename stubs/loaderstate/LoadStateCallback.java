// Stand-in for androidx.compose.ui.text's DefaultImpl$getFontLoadState$initCallback$1 (an EmojiCompat.InitCallback): compiles DelegatingCallback; called members only.
package loaderstate;

import androidx.emoji2.text.EmojiCompat;
import runtime.MutableStateValue;

public final class LoadStateCallback extends EmojiCompat.InitCallback {
    public LoadStateCallback(MutableStateValue state, Object owner) {
    }
}
