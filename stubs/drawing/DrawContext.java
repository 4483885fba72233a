// Stand-in for androidx.compose.ui.draw.CacheDrawScope: compiles InputUtils' library pieces; called members only.
package drawing;

import app.units.Density;
import unit.LayoutDirection;

public abstract class DrawContext implements Density {
    public Params density;

    public interface Params {
        LayoutDirection getLayoutDirection();
    }
}
