// Stand-in for androidx.compose.foundation.text.selection HandleWidth/HandleHeight: compiles InputUtils' library pieces; called members only.
package widgets;

public final class Spacing {
    public static float paddingHorizontal;
    public static float paddingVertical;
}
