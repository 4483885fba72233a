// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics: compiles InputUtils' library pieces; called members only.
package accessibility;

import kotlin.jvm.functions.Function1;
import ui.Modifier;

public final class SemanticsModifiers {
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        throw new UnsupportedOperationException("stand-in");
    }
}
