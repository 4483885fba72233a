// Stand-in for androidx.compose.ui.geometry.Offset: compiles the library pieces (InputUtils, DelegatingCallback); called members only.
package geometry;

public final class Offset {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static float x(long packed) {
        return getX(packed);
    }

    public static float y(long packed) {
        return getY(packed);
    }
}
