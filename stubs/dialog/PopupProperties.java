// Stand-in for androidx.compose.ui.window.PopupProperties: compiles InputUtils' library pieces; called members only.
package dialog;

public final class PopupProperties {
    public PopupProperties(int flags, boolean inheritSecurePolicy, boolean clippingEnabled) {
    }
}
