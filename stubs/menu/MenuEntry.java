// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: compiles DelegatingCallback; called members only.
package menu;

import android.view.MenuItem;

public interface MenuEntry extends MenuItem {
}
