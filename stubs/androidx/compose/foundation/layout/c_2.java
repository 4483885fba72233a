// Stand-in for androidx.compose.foundation.layout.SizeKt.size: compiles InputUtils' library pieces; called members only.
package androidx.compose.foundation.layout;

import ui.Modifier;

public final class c_2 {
    public static Modifier f(Modifier modifier, float width, float height) {
        throw new UnsupportedOperationException("stand-in");
    }
}
