// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses: the real class, which Kotlin code may not extend (it is internal there).
package z5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }
}
