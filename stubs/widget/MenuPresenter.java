// Stand-in for androidx.appcompat.view.menu.BaseMenuPresenter / ActionMenuPresenter (callback = mCallback, rootMenu = mMenu): compiles DelegatingCallback; called members only.
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public abstract class MenuPresenter {
    public MenuCallback callback;
    public MenuModel rootMenu;
}
