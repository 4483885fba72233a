// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name the code uses: runs its block in a group keyed by key.
package t0

@Suppress("UNCHECKED_CAST")
open class a_2(private val key: Int, tracked: Boolean, private val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    private fun run(composer: Any?, vararg args: Any?): Any? {
        val c = composer as runtime.Composer
        c.startReplaceGroup(key)
        val result = call(block, *args)
        c.end(false)
        return result
    }

    override fun invoke(composer: Any?, changed: Any?) = run(composer, composer, changed)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = run(composer, scope, composer, changed)
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = run(composer, scope, index, composer, changed)

    companion object {
        /** Calls a composable body with 2, 3 or 4 arguments; a cast `as FunctionN` would take this class for a Function2. */
        fun call(block: Any, vararg a: Any?): Any? = when (a.size) {
            2 -> if (block is a_2) block.invoke(a[0], a[1]) else (block as Function2<Any?, Any?, Any?>)(a[0], a[1])
            3 -> if (block is a_2) block.invoke(a[0], a[1], a[2]) else (block as Function3<Any?, Any?, Any?, Any?>)(a[0], a[1], a[2])
            else -> if (block is a_2) block.invoke(a[0], a[1], a[2], a[3]) else (block as Function4<Any?, Any?, Any?, Any?, Any?>)(a[0], a[1], a[2], a[3])
        }
    }
}
