// Stand-in for androidx.compose.ui.graphics.AndroidCanvas: compiles InputUtils' library pieces; called members only.
package graphics;

public interface AndroidCanvas extends Canvas {
    void save();

    void restore();
}
