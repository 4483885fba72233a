// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver (accept = set): compiles AccessibilityKey; called members only.
package app.accessibility;

public interface Dispatcher {
    void accept(AccessibilityKey key, Object value);
}
