// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams (behavior = the package-private mBehavior): compiles DelegatingCallback; called members only.
package coordinator;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
