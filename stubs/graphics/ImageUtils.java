// Stand-in for androidx.compose.ui.graphics ImageBitmap(), Canvas(ImageBitmap) and Color(Long): compiles InputUtils' library pieces; called members only.
package graphics;

public final class ImageUtils {
    public static BitmapHolder createBitmap(int width, int height, int config) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static AndroidCanvas createCanvas(BitmapHolder image) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static long colorFromLong(long color) {
        return (color & 4294967295L) << 32;
    }
}
