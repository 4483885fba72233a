// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback: compiles DelegatingCallback; called members only.
package menu;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
