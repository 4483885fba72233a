// Stand-in for androidx.compose.ui.geometry.SizeKt.Size: compiles InputUtils' library pieces; called members only.
package render;

public final class SizeUtil {
    public static long packSize(float width, float height) {
        return Float.floatToRawIntBits(height) & 4294967295L | ((long) Float.floatToRawIntBits(width) << 32);
    }
}
