package app.ui;

import function.Function1;

import lang.FunctionBase;
import lang.Intrinsics;

import node.TraversableNode;

import random.RandomSource;

import traversal.TraversalAction;

public final class RandomIdFunction extends FunctionBase implements Function1 {
    public final int kind;

    /**
     * Only the kind is kept; obj is ignored.
     */
    public RandomIdFunction(int i, Object obj) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        TraversalAction continueAction = TraversalAction.ContinueTraversal;
        TraversalAction skipAction = TraversalAction.SkipSubtreeAndContinueTraversal;
        switch (this.kind) {
            case 0:
                ElementNode elementNode = (ElementNode) obj;
                // A detached node's subtree is skipped, and an attached node loses its cached
                // value.
                if (!elementNode.node.attached) {
                    return skipAction;
                }
                elementNode.cachedValue = null;
                return continueAction;
            case 1:
                Intrinsics.checkNotNull(obj, "it");
                RandomSource.DEFAULT.getClass();
                // The result lies in [65536, 2147483647]: the exclusive bound plus 65536 is
                // exactly 2^31, so it never overflows int.
                return RandomSource.PLATFORM.getRandom().nextInt(2147418112) + 65536;
            default:
                ((TraversableNode) obj).getClass();
                // Any other kind answers true for every node.
                return Boolean.TRUE;
        }
    }

    /**
     * The arity goes to the base class; the kind is always 1.
     */
    public RandomIdFunction(int arity) {
        super(arity);
        this.kind = 1;
    }
}
