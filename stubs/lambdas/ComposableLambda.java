// Stand-in for androidx.compose.runtime.internal.ComposableLambda: compiles InputUtils' library pieces; called members only.
package lambdas;

public interface ComposableLambda {
}
