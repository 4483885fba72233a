// Stand-in for androidx.compose.ui.window.AndroidPopup_androidKt.Popup: compiles InputUtils' library pieces; called members only.
package dialog;

import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import runtime.Composer;
import widgets.HandlePositionProvider;

public final class ModalSurface {
    public static void show(HandlePositionProvider positionProvider, Function0 onDismissRequest, PopupProperties properties, ComposableLambda content, Composer composer, int changed, int defaults) {
        // Always throws; Compose's Popup shows content in a window.
        throw new UnsupportedOperationException("stand-in");
    }
}
