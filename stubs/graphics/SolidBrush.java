// Stand-in for androidx.compose.ui.graphics.SolidColor: compiles InputUtils' library pieces; called members only.
package graphics;

public final class SolidBrush {
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }
}
