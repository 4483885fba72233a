// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its Kotlin name (rememberComposableLambda): extends t0.a_2.
package lambdas

class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any) : t0.a_2(key, tracked, block) {
    companion object { fun remember(key: Int, block: Any, composer: runtime.Composer) = ComposableLambdaImpl(key, true, block) }
}
