// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams: compiles InputUtils' library pieces; called members only.
package drawscope;

import app.units.Density;
import graphics.Canvas;
import unit.LayoutDirection;

public final class DrawState {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;
}
