// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo: compiles InputUtils' library pieces; called members only.
package vector;

public final class VerticalLineTo {
    public VerticalLineTo(float dy) {
    }
}
