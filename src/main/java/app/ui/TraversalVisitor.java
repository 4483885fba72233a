/*
 * A node visitor for traversals whose behaviour comes from kind. Kind 0 skips the subtree of a
 * detached ElementNode and continues past an attached one. Kind 1 stops the whole traversal at the
 * first active node and sets the shared flag to false; otherwise it keeps going.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

import node.TraversableNode;

import traversal.TraversalAction;

public final class TraversalVisitor extends Lambda implements Function1 {
    public final int kind;
    public final BooleanRef state;

    /**
     * Builds kind 0; input and node are not stored, only the shared flag.
     */
    public TraversalVisitor(DelegatingCallback input, ElementNode node, BooleanRef state) {
        super(1);
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        TraversalAction action;
        switch (this.kind) {
            case 0:
                if (!((ElementNode) obj).attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    BooleanRef state = this.state;
                    state.element = state.element;
                    action = TraversalAction.ContinueTraversal;
                }
                return action;
            default:
                if (((TraversableNode) obj).active) {
                    // The flag is cleared before cancelling, so after the traversal the caller can
                    // tell that an active node was found; if none was, the flag keeps its starting
                    // value.
                    this.state.element = false;
                    action = TraversalAction.CancelTraversal;
                } else {
                    action = TraversalAction.ContinueTraversal;
                }
                return action;
        }
    }

    /**
     * Builds kind 1 around a flag that the caller supplies and can read once the traversal ends.
     */
    public TraversalVisitor(BooleanRef state) {
        super(1);
        this.kind = 1;
        this.state = state;
    }
}
