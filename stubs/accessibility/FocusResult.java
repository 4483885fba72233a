// Stand-in for androidx.compose.ui.semantics.SemanticsNode: compiles InputUtils' library pieces; called members only.
package accessibility;

import node.LayoutNode;
import ui.ModifierNode;

public class FocusResult {
    public FocusResult(ModifierNode outerSemanticsNode, boolean mergingEnabled, LayoutNode layoutNode, SemanticsOwner unmergedConfig) {
    }
}
