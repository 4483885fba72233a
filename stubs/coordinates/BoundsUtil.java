// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow: compiles InputUtils' library pieces; called members only.
package coordinates;

import geometry.Rect;

public final class BoundsUtil {
    public static Rect boundsOf(DensityScope coordinates) {
        throw new UnsupportedOperationException("stand-in");
    }
}
