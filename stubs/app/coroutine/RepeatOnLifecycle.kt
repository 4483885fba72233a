// Stand-in for androidx.lifecycle's repeatOnLifecycle inner `{ block() }` lambda.
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleBlock(owner: b0.p0_2, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Throws instead of running the block.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("stand-in")
}
