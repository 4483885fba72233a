// Stand-in for androidx.compose.ui.unit.Dp's equality of two dp values (equals-impl0): compiles FixedCornerSize; called members only.
package units;

public final class Dp {
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
