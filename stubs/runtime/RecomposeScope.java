// Stand-in for androidx.compose.runtime.ScopeUpdateScope (the restart scope): compiles InputUtils' library pieces; called members only.
package runtime;

public class RecomposeScope {
    public Object updateBlock;
}
