// Stand-in for androidx.compose.ui.node.DelegatableNodeKt.pop: compiles InputUtils' library pieces; called members only.
package node;

import buffers.NodeList;
import ui.ModifierNode;

public final class NodeStackOps {
    public static ModifierNode pop(NodeList list) {
        throw new UnsupportedOperationException("stand-in");
    }
}
