// Stand-in for androidx.compose.ui Alignment.TopRight/TopLeft and ComposedModifierKt.composed: compiles InputUtils' library pieces; called members only.
package ui;

public final class ModifierUtil {
    public static Alignment END;
    public static Alignment START;

    public static Modifier composed(Modifier modifier, Object factory) {
        throw new UnsupportedOperationException("stand-in");
    }
}
