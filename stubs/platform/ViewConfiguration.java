// Stand-in for androidx.compose.ui.platform.ViewConfiguration: compiles InputUtils' library pieces; called members only.
package platform;

public interface ViewConfiguration {
}
