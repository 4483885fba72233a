// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its minified name: runs its block in a group keyed by key.
package t0

@Suppress("UNCHECKED_CAST")
open class a_2(private val key: Int, tracked: Boolean, private val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    private inline fun run(composer: Any?, body: () -> Any?): Any? {
        val c = composer as runtime.Composer
        c.startReplaceGroup(key)
        val result = body()
        c.end(false)
        return result
    }

    override fun invoke(composer: Any?, changed: Any?) = run(composer) { (block as Function2<Any?, Any?, Any?>)(composer, changed) }
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = run(composer) { (block as Function3<Any?, Any?, Any?, Any?>)(scope, composer, changed) }
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) =
        run(composer) { (block as Function4<Any?, Any?, Any?, Any?, Any?>)(scope, index, composer, changed) }
}
