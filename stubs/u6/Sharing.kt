// Stand-in for kotlinx.coroutines' internal launchSharing lambdas under the names the code uses: StartedWhileSubscribed's command block (x_2), `{ it > 0 }` (l_2) and collectLatest's mapLatest block (h_2).
package u6

import kotlinx.coroutines.flow.SharingStarted
import kotlin.coroutines.Continuation

class x_2(started: SharingStarted, completion: Continuation<*>?)

class l_2(kind: Int, completion: Continuation<*>?) : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = throw UnsupportedOperationException("stand-in")
}

class h_2(block: Any?, completion: Continuation<*>?)
