// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo: compiles InputUtils' library pieces; called members only.
package vector;

public final class HorizontalLineTo {
    public HorizontalLineTo(float dx) {
    }
}
