// Stand-in for androidx.compose.ui.Modifier: compiles InputUtils' library pieces; called members only.
package ui;

public interface Modifier {
}
