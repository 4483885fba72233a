// Stand-in for the Compose lambdas app/coroutine reaches under b0 names: the collectAsStateWithLifecycle block (p0_2) and a suspend lambda class serving several by kind (r_2: kind 3 the legacy text input start, kind 6 the bring-into-view scroll).
package b0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

class p0_2

class r_2 private constructor(kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(session: v1.n0_2, block: Function1<Any?, Any?>, adapter: d0.d_2, node: app.scan.s_2, completion: Continuation<*>?, kind: Int) : this(kind)
    constructor(animation: u.v1_2, node: u.i, spec: u.d_2, job: Job, completion: Continuation<*>?, kind: Int) : this(kind)

    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("stand-in")
}
