// Stand-in for androidx.compose.ui.Alignment: compiles InputUtils' library pieces; called members only.
package ui;

public interface Alignment {
}
