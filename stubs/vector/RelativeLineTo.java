// Stand-in for androidx.compose.ui.graphics.vector.PathNode.LineTo (used here for absolute L segments): compiles InputUtils' library pieces; called members only.
package vector;

public final class RelativeLineTo {
    public RelativeLineTo(float x, float y) {
    }
}
