// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior under the name ViewOffsetBehavior extends: the real class over View.
package layout;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior extends CoordinatorLayout.Behavior<View> {
}
