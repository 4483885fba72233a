/*
 * Holds the suspended state of FloatAnimator.animate. On resumption it stores the result, sets
 * label's sign bit and calls animate again with 0 and this object.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public FloatAnimator animator;
    public Object result;
    public int label;
    public final FloatAnimator owner;

    public ResumeContinuation(FloatAnimator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(0.0F, this);
    }
}
