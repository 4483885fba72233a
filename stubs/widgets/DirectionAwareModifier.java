// Stand-in for the semantics lambda of foundation's SelectionHandle: compiles InputUtils' library pieces; called members only.
package widgets;

public final class DirectionAwareModifier {
    public DirectionAwareModifier(ContentHost offsetProvider, boolean isStartHandle, boolean isLeft) {
    }
}
