// Stand-in for a static int[] of androidx.core.view.ViewCompat, read only to load the class: compiles ViewOffsetBehavior; called members only.
package views;

public final class ViewUtils {
    public static final int[] ids = {};
}
