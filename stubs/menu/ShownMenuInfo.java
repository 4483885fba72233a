// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo: compiles DelegatingCallback; called members only.
package menu;

public class ShownMenuInfo {
    public MenuModel menu;
}
