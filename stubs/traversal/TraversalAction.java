// Stand-in for androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction: compiles RandomIdFunction and TraversalVisitor; called members only.
package traversal;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
