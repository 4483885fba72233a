// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name app/report/ui2 uses: extends t0.a_2.
package t0

class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any) : a_2(key, tracked, block)
