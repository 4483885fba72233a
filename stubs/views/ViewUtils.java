// Stand-in for the static int[] of androidx.core.view.ViewCompat that R8 left as a bare read: compiles ViewOffsetBehavior; called members only.
package views;

public final class ViewUtils {
    public static final int[] ids = {};
}
