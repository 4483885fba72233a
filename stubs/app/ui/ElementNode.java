// Stand-in for androidx.compose.ui.draganddrop.DragAndDropNode (node = Modifier.Node.node, attached = isAttached, cachedValue = thisDragAndDropTarget): compiles RandomIdFunction and TraversalVisitor; called members only.
package app.ui;

import ui.ModifierNode;

public class ElementNode extends ModifierNode {
    public final ElementNode node = this;
    public boolean attached;
    public Object cachedValue;
}
