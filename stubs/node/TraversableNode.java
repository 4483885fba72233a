// Stand-in for the traversable node of androidx.compose.ui's PointerHoverIconModifierNode (active = cursorInBoundsOfNode): compiles RandomIdFunction and TraversalVisitor; called members only.
package node;

public class TraversableNode {
    public boolean active;
}
