// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope drawRect/drawCircle defaults: compiles InputUtils' library pieces; called members only.
package drawscope;

public final class DrawOps {
    public static void drawRect$default(CanvasDrawScope scope, long color, long topLeft, long size, float alpha, int defaults) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void drawCircle$default(CanvasDrawScope scope, long color, float radius, long center, int defaults) {
        throw new UnsupportedOperationException("stand-in");
    }
}
