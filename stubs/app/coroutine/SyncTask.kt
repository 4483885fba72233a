package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** Stand-in for the Compose suspend lambda that a ScanJobHolder slot runs after the previous job. */
class SyncTask(private val previous: Job?, holder: Any?, completion: Continuation<*>?, kind: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        previous?.cancel()
        return Unit
    }
}
