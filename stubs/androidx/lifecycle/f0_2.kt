// Stand-in for androidx.lifecycle's repeatOnLifecycle inner body (lifecycle-runtime, not on the class path) under the name the code uses.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class f0_2(lifecycle: Lifecycle, state: Lifecycle.State, scope: CoroutineScope, block: b0.p0_2, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("stand-in")
}
