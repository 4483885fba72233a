// Stand-in for androidx.appcompat.view.menu.MenuBuilder: compiles DelegatingCallback; called members only.
package menu;

public abstract class MenuModel {
    public abstract MenuModel getRootMenu();

    public abstract void close(boolean closeAllMenus);
}
