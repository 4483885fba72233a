// Stand-in for androidx.compose.ui.node.LayoutNode: compiles InputUtils' library pieces; called members only.
package node;

import accessibility.SemanticsOwner;

public abstract class LayoutNode {
    public NodeChain nodeChain;

    public abstract SemanticsOwner getOwner();

    public static class NodeChain {
        public Object head;
    }
}
