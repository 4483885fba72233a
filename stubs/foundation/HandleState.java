// Stand-in for androidx.compose.foundation.text.HandleState: compiles DelegatingCallback; called members only.
package foundation;

public enum HandleState {
    Selection,
    Cursor
}
