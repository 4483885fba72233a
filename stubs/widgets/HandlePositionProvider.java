// Stand-in for androidx.compose.foundation.text.selection.HandlePositionProvider: compiles InputUtils' library pieces; called members only.
package widgets;

import ui.Alignment;

public final class HandlePositionProvider {
    public HandlePositionProvider(Alignment handleReferencePoint, ContentHost positionProvider) {
    }
}
