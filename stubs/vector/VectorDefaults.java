// Stand-in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType: compiles InputUtils' library pieces; called members only.
package vector;

public final class VectorDefaults {
    public static int DEFAULT;
}
