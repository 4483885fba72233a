// Stand-in for androidx.compose.ui.geometry.Offset: compiles InputUtils' library pieces; called members only.
package geometry;

public final class Offset {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
