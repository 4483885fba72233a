// Stand-in for androidx.compose.runtime.Composer.Companion.Empty: compiles InputUtils' library pieces; called members only.
package runtime;

public final class Empties {
    public static final Object EMPTY = new Object();
}
