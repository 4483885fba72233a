// Stand-in for kotlinx.coroutines' internal ChannelFlowTransformLatest (j_2) and NopCollector (n_2) under the names the code uses.
package v6

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class j_2(transform: Any?, flow: Flow<*>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>): Unit = throw UnsupportedOperationException("stand-in")

    /** fuse(context, capacity, onBufferOverflow). */
    fun h(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): j_2 = throw UnsupportedOperationException("stand-in")

    /** collect(collector). */
    fun d(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? = throw UnsupportedOperationException("stand-in")
}

object n_2 {
    @JvmField val d: FlowCollector<Any?> = FlowCollector { }
}
