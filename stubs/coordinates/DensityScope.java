// Stand-in for androidx.compose.ui.layout.LayoutCoordinates: compiles InputUtils' library pieces; called members only.
package coordinates;

public interface DensityScope {
    long toPx(long relativeToWindow);
}
