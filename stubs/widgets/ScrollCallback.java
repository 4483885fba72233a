// Stand-in for androidx.compose.foundation.text.selection.HandlePositionProvider: compiles InputUtils' library pieces; called members only.
package widgets;

import ui.Alignment;

public final class ScrollCallback {
    public ScrollCallback(Alignment handleReferencePoint, ContentHost positionProvider) {
    }
}
