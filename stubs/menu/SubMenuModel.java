// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder (parentMenu = mParentMenu, entry = mItem): compiles DelegatingCallback; called members only.
package menu;

public abstract class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuEntry entry;
}
