// Stand-in for androidx.compose.ui.draw.DrawModifierKt.drawBehind: compiles InputUtils' library pieces; called members only.
package androidx.compose.ui.draw;

import kotlin.jvm.functions.Function1;
import ui.Modifier;

public final class a_2 {
    public static Modifier a(Modifier modifier, Function1 onDraw) {
        throw new UnsupportedOperationException("stand-in");
    }
}
