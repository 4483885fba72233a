// Stand-in for androidx.compose.ui.graphics.Canvas: compiles InputUtils' library pieces; called members only.
package graphics;

public interface Canvas {
}
