/*
 * Lays out a CoordinatorLayout child normally, then records where it landed in a shared offset
 * helper and moves the view by its distance from that recorded position.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import offset.ViewOffset;

import views.ViewUtils;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Made on the first layout and reused after that, so later calls move the helper's view, not
     * the child argument.
     */
    public ViewOffset offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffset(child);
        }
        // Remember the laid-out position, then move the view back to it.
        ViewOffset recorded = offsetHelper;
        View recordedView = recorded.view;
        recorded.layoutTop = recordedView.getTop();
        recorded.layoutLeft = recordedView.getLeft();
        ViewOffset current = offsetHelper;
        View target = current.view;
        // The top was just recorded, so a view at top 120 gets 0 - (120 - 120) = 0.
        int topOffset = 0 - (target.getTop() - current.layoutTop);
        // Reading this field initializes the view utility class.
        int[] viewIds = ViewUtils.ids;
        target.offsetTopAndBottom(topOffset);
        target.offsetLeftAndRight(0 - (target.getLeft() - current.layoutLeft));

        // True tells the parent that this behavior has laid out the child.
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }
}
