// Stand-in for androidx.compose.ui.geometry.Size: compiles the library pieces (InputUtils, DelegatingCallback, PercentCornerSize); called members only.
package geometry;

public final class Size {
    /**
     * Unlike Compose's Size, which throws for an unspecified size, this stub returns NaN.
     */
    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static float width(long packed) {
        return getWidth(packed);
    }

    public static float height(long packed) {
        return getHeight(packed);
    }

    public static float minDimension(long packed) {
        return Math.min(Math.abs(getWidth(packed)), Math.abs(getHeight(packed)));
    }
}
