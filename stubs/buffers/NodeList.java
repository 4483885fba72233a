// Stand-in for androidx.compose.runtime.collection.MutableVector: compiles InputUtils' library pieces; called members only.
package buffers;

import ui.ModifierNode;

public final class NodeList {
    public NodeList(ModifierNode[] content) {
    }

    public void add(ModifierNode node) {
        throw new UnsupportedOperationException("stand-in");
    }
}
