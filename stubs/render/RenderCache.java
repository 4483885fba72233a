// Stand-in for androidx.compose.foundation.text.selection.HandleImageCache: compiles InputUtils' library pieces; called members only.
package render;

import drawscope.CanvasDrawScope;
import graphics.AndroidCanvas;
import graphics.BitmapHolder;

public final class RenderCache {
    public static BitmapHolder bitmapHolder;
    public static AndroidCanvas canvas;
    public static CanvasDrawScope drawScope;
}
