// Stand-in for androidx.compose.runtime.ComposerImpl under the name the code uses: the Java names of runtime.Composer's members.
package l0

class p_2 : runtime.Composer() {
    @JvmField val O = false
    @JvmField val P = 0
    fun z() = isSkipping()
    fun N() = skipToGroupEnd()
    fun S(key: Int) = startReplaceGroup(key)
    fun q(isNode: Boolean) = end(isNode)
    fun V() = startReusableNode()
    fun l(factory: Any?) = createNode(factory)
    fun e0() = useNode()
    fun m() = currentLocalMap()
    fun k(local: j2_2) = consume(local)
    fun I() = rememberedValue()
    fun b0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun d(value: Int) = changedInt(value)
}
