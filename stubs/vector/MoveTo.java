// Stand-in for androidx.compose.ui.graphics.vector.PathNode.MoveTo: compiles InputUtils' library pieces; called members only.
package vector;

public final class MoveTo {
    public MoveTo(float x, float y) {
    }
}
