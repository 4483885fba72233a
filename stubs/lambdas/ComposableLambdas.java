// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt: compiles InputUtils' library pieces; called members only.
package lambdas;

import runtime.Composer;

public final class ComposableLambdas {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        throw new UnsupportedOperationException("stand-in");
    }
}
