// Stand-in for androidx.compose.ui.node.SemanticsModifierNode: compiles InputUtils' library pieces; called members only.
package node;

public interface FocusTargetNode {
    boolean hasFocusRequest();
}
