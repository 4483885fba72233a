// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout with the fields DelegatingCallback writes (mLastInsets, mDrawStatusBarBackground: private in the real class, which has no setter for them); called members only.
package coordinator;

import android.content.Context;
import android.view.ViewGroup;

import insets.InsetsData;

public abstract class CoordinatorLayout extends ViewGroup {
    public InsetsData mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
