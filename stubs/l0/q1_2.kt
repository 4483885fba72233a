// Stand-in for l0.q1_2, one lambda class serving several by kind; kind 2 is launchSharing's dropWhile predicate `{ it != START }`.
package l0

import kotlin.coroutines.Continuation

class q1_2(kind: Int, completion: Continuation<*>?, arity: Int)
