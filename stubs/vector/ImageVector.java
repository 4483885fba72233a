// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: compiles InputUtils' library pieces; called members only.
package vector;

public class ImageVector {
}
