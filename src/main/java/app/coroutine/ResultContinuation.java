/*
 * Holds the suspended state of ComposeScrollCaptureCallback.onScrollCaptureImageRequest, keeping
 * its locals in fields between suspensions. On resumption it stores the result, sets label's sign
 * bit and calls that function again with this object and null arguments.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.units.Bounds;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public ComposeScrollCaptureCallback runner;
    public Object value;
    public Bounds bounds;
    public int index;
    public int count;
    public final ComposeScrollCaptureCallback owner;
    public Object result;

    public ResultContinuation(ComposeScrollCaptureCallback owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeScrollCaptureCallback.onScrollCaptureImageRequest(this.owner, null, null, this);
    }
}
