// Stand-in for androidx.compose.ui.Modifier.Node: compiles InputUtils' library pieces; called members only.
package ui;

public abstract class ModifierNode {
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode next;
    public ModifierNode coordinator;
}
