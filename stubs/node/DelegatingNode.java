// Stand-in for androidx.compose.ui.node.DelegatingNode: compiles InputUtils' library pieces; called members only.
package node;

import ui.ModifierNode;

public abstract class DelegatingNode extends ModifierNode {
    public ModifierNode delegateHead;
}
