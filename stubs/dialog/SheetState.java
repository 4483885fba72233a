// Stand-in for androidx.compose.ui.window.PopupProperties: compiles InputUtils' library pieces; called members only.
package dialog;

public final class SheetState {
    public SheetState(int flags, boolean inheritSecurePolicy, boolean clippingEnabled) {
    }
}
