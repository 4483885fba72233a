// Stand-in for androidx.compose.foundation.text.selection.SelectionAdjustment: compiles DelegatingCallback; called members only.
package text;

public interface AdjustmentMode {
}
