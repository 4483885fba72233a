// Stand-in for androidx.compose.ui.geometry.Size: compiles InputUtils' library pieces; called members only.
package geometry;

public final class Size {
    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
