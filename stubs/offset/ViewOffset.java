// Stand-in for Material's appbar.ViewOffsetHelper (view, layoutTop, layoutLeft): compiles ViewOffsetBehavior; called members only.
package offset;

import android.view.View;

public final class ViewOffset {
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffset(View view) {
        this.view = view;
    }
}
