// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: compiles InputUtils' library pieces; called members only.
package platform;

public final class CompositionLocals {
    public static final Object LocalViewConfiguration = new Object();
}
