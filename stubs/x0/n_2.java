// Stand-in for androidx.compose.ui.Modifier.Node under the name the code uses (ui.ModifierNode holds it): compiles ContentNode; called members only.
package x0;

public abstract class n_2 extends ui.ModifierNode {
}
