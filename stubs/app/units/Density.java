// Stand-in for androidx.compose.ui.unit.Density: compiles InputUtils' library pieces; called members only.
package app.units;

public interface Density {
}
