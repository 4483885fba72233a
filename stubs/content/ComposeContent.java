// Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer: compiles InputUtils' library pieces; called members only.
package content;

import runtime.Composer;
import ui.Modifier;

public final class ComposeContent {
    public static void content(Composer composer, Modifier modifier) {
        throw new UnsupportedOperationException("stand-in");
    }
}
