// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under its Kotlin name: forwards to u1.i.
package node

object ComposeNode {
    val Constructor = u1.i.b
    val SetModifier = u1.i.c
    val SetLocals = u1.i.d
    val SetMeasurePolicy = u1.i.e
    val SetCompositeKeyHash = u1.i.f
}
