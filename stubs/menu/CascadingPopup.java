// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (handler = mSubMenuHoverHandler, shownMenus = mShowingMenus): compiles DelegatingCallback; called members only.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public abstract class CascadingPopup {
    public Handler handler;
    public ArrayList shownMenus;
}
