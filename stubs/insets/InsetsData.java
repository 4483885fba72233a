// Stand-in for androidx.core.view.WindowInsetsCompat (impl = the private mImpl, getTopInset = getSystemWindowInsetTop): compiles DelegatingCallback; called members only.
package insets;

public abstract class InsetsData {
    public InsetsImpl impl;

    public abstract int getTopInset();
}
