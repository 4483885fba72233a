/*
 * invokeSuspend stores the resume value in result, marks state and re-enters
 * SecurityScanner.runTrackerSync with this same object, so that method can pick up its saved
 * progress.
 */
package app.privacy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientContinuation extends ContinuationImpl {

    public int state;

    public Object result;

    public SecurityScanner ownerClient;

    public final SecurityScanner scanner;

    public ClientContinuation(SecurityScanner securityScanner, ContinuationImpl continuation) {
        super(continuation);
        this.scanner = securityScanner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.scanner.runTrackerSync(this);
    }
}
