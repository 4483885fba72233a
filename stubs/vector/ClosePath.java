// Stand-in for androidx.compose.ui.graphics.vector.PathNode.Close: compiles InputUtils' library pieces; called members only.
package vector;

public final class ClosePath {
    public static final ClosePath INSTANCE = new ClosePath();
}
