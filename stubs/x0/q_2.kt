// Stand-in for Compose ui's SessionMutex.Session under the name the code uses: the session's job (a) and value (b).
package x0

import kotlinx.coroutines.Job

class q_2(@JvmField val a: Job, @JvmField val b: Any?)
