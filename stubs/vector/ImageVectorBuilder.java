// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder: compiles InputUtils' library pieces; called members only.
package vector;

import graphics.SolidBrush;
import java.util.List;

public final class ImageVectorBuilder {
    public ImageVectorBuilder(String name) {
    }

    public static void addPath$default(ImageVectorBuilder builder, List pathData, SolidBrush fill) {
        throw new UnsupportedOperationException("stand-in");
    }

    public ImageVector build() {
        throw new UnsupportedOperationException("stand-in");
    }
}
