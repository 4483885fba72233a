// Stand-in for the restart lambda of foundation's SelectionHandleIcon: compiles InputUtils' library pieces; called members only.
package widgets;

import kotlin.jvm.functions.Function0;
import ui.Modifier;

public final class ComposeBlock {
    public ComposeBlock(Modifier modifier, Function0 iconVisible, boolean isLeft, int changed) {
    }
}
