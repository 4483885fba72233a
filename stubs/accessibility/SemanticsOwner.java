// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration: compiles InputUtils' library pieces; called members only.
package accessibility;

public class SemanticsOwner {
}
