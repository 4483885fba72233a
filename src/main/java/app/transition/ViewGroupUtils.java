/*
 * Static pass-throughs to a ViewGroup that toggle layout suppression and read which child draws at
 * a given drawing position.
 */
package app.transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static void setLayoutSuppressed(ViewGroup group, boolean value) {
        group.suppressLayout(value);
    }

    public static int getDrawingOrder(ViewGroup group, int i) {
        return group.getChildDrawingOrder(i);
    }
}
