// Stand-in for the composed lambda of foundation's drawSelectionHandle: compiles InputUtils' library pieces; called members only.
package widgets;

import kotlin.jvm.functions.Function0;

public final class ClickableBlock {
    public ClickableBlock(Function0 iconVisible, boolean isLeft) {
    }
}
