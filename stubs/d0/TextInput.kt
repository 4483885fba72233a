// Stand-in for Compose foundation pieces under the d0 names the code uses: AndroidLegacyPlatformTextInputServiceAdapter (d_2) and a flow operator class serving several by kind (r_2 kind 28: dropWhile).
package d0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class d_2

class r_2(upstream: Flow<*>, kind: Int, predicate: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>): Unit = throw UnsupportedOperationException("stand-in")
}
