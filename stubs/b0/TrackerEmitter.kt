// Stand-in for the Compose foundation pointer-detector suspend lambdas (kinds 1 and 2).
package b0

import kotlinx.coroutines.CoroutineScope
import o1.TrackerHub
import kotlin.coroutines.Continuation

class TrackerEmitter(hub: TrackerHub, listener: TrackerListener, completion: Continuation<*>?, kind: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
