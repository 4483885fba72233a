// Stand-in for androidx.compose.foundation.text.selection.OffsetProvider: compiles InputUtils' library pieces; called members only.
package widgets;

public interface ContentHost {
}
