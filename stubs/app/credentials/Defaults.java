// Stand-in for the static int[] of androidx.core.view.ViewCompat that R8 left as a bare read: compiles InputUtils' and DelegatingCallback's library pieces; called members only.
package app.credentials;

public final class Defaults {
    public static final int[] DRAWABLE_STATE = {};
    public static final int[] IDS = DRAWABLE_STATE;
}
