// Stand-in for the restart lambda of foundation's HandlePopup: compiles InputUtils' library pieces; called members only.
package widgets;

import lambdas.ComposableLambda;
import ui.Alignment;

public final class ContentRestartBlock {
    public ContentRestartBlock(ContentHost positionProvider, Alignment handleReferencePoint, ComposableLambda content, int changed, int kind) {
    }
}
