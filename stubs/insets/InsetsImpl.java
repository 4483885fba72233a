// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (package-private in the real library): compiles DelegatingCallback; called members only.
package insets;

public interface InsetsImpl {
    boolean isConsumed();
}
