// Stand-in for the restart lambda of foundation's Canvas(modifier, onDraw): compiles InputUtils' library pieces; called members only.
package widgets;

import kotlin.jvm.functions.Function1;
import ui.Modifier;

public final class ViewAction {
    public ViewAction(int changed, int kind, Modifier modifier, Function1 onDraw) {
    }
}
