// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope: compiles InputUtils' library pieces; called members only.
package drawscope;

public class CanvasDrawScope {
    public final DrawState state = new DrawState();

    public long size() {
        return state.size;
    }
}
