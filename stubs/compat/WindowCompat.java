// Stand-in for androidx.core.view.WindowCompat (Api30Impl.setDecorFitsSystemWindows): compiles InputUtils' library pieces; called members only.
package compat;

import android.view.Window;

public final class WindowCompat {
    public static void setLightStatusBar(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
