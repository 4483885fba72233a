// Stand-in for androidx.compose.ui.graphics.Color.Black: compiles InputUtils' library pieces; called members only.
package graphics;

public final class ColorUtil {
    public static long DEFAULT;
}
