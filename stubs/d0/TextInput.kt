// Stand-in for Compose foundation pieces under minified d0 names: AndroidLegacyPlatformTextInputServiceAdapter (d_2) and R8's merged flow operator (r_2 kind 28: dropWhile).
package d0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class d_2

class r_2(upstream: Flow<*>, kind: Int, predicate: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>): Unit = throw UnsupportedOperationException("stand-in")
}
