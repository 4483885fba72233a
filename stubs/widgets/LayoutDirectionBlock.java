// Stand-in for the restart lambda of foundation's SelectionHandle: compiles InputUtils' library pieces; called members only.
package widgets;

import textstyle.TextDirection;
import ui.Modifier;

public final class LayoutDirectionBlock {
    public LayoutDirectionBlock(ContentHost offsetProvider, boolean isStartHandle, TextDirection direction, boolean handlesCrossed, long minTouchTargetSize, Modifier modifier, int changed) {
    }
}
