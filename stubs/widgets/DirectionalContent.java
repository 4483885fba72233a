// Stand-in for the content lambda of foundation's SelectionHandle: compiles InputUtils' library pieces; called members only.
package widgets;

import platform.ViewConfiguration;
import ui.Modifier;

public final class DirectionalContent {
    public DirectionalContent(ViewConfiguration viewConfiguration, long minTouchTargetSize, boolean isLeft, Modifier semanticsModifier, ContentHost offsetProvider) {
    }
}
