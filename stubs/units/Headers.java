// Stand-in for androidx.compose.ui.unit.Dp.equals-impl0 (Headers.areEqual): compiles FixedCornerSize; called members only.
package units;

public final class Headers {
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
