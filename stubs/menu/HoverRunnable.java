// Stand-in for the anonymous Runnable of CascadingMenuPopup's hover listener (closes the next menu, opens the hovered item): compiles DelegatingCallback; only constructed here, so run() does nothing.
package menu;

public final class HoverRunnable implements Runnable {
    public HoverRunnable(Object listener, ShownMenuInfo nextInfo, MenuEntry item, MenuModel menu) {
    }

    @Override
    public void run() {
    }
}
