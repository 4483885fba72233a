// Stand-in for androidx.compose.ui.geometry.SizeKt.Size (two floats packed into a long, width high): compiles DelegatingCallback; called members only.
package packing;

public final class Packing {
    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
    }
}
