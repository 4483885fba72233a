/*
 * A one-argument function whose behaviour comes from kind. Kind 0 visits an ElementNode in a
 * traversal: it skips the subtree of a detached node, and for an attached one clears the cached
 * value and continues. Kind 1 returns a random int. Any other kind returns true for every node.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import node.TraversableNode;

import kotlin.random.Random;

import traversal.TraversalAction;

public final class RandomIdFunction extends Lambda implements Function1 {
    public final int kind;

    /**
     * The second argument is not stored.
     */
    public RandomIdFunction(int kind, Object obj) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TraversalAction continueAction = TraversalAction.ContinueTraversal;
        TraversalAction skipAction = TraversalAction.SkipSubtreeAndContinueTraversal;
        switch (this.kind) {
            case 0:
                ElementNode elementNode = (ElementNode) obj;
                if (!elementNode.node.attached) {
                    return skipAction;
                }
                elementNode.cachedValue = null;
                return continueAction;
            case 1:
                // The argument must be non-null even though the random value ignores it.
                Intrinsics.checkNotNull(obj, "it");
                Random.Default.getClass();
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 gives 65536 up to
                // 2147483647, which never overflows.
                return Random.Default.nextInt(2147418112) + 65536;
            default:
                ((TraversableNode) obj).getClass();
                return Boolean.TRUE;
        }
    }

    /**
     * Always builds kind 1, passing arity to the Lambda superclass.
     */
    public RandomIdFunction(int arity) {
        super(arity);
        this.kind = 1;
    }
}
