// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name app/schema's LazyListBuilder uses: extends t0.a_2.
package compose

class ComposableLambda(key: Int, tracked: Boolean, block: Any) : t0.a_2(key, tracked, block)
