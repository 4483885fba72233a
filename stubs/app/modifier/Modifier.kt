// Stand-in for Compose ui pieces under the app.modifier names app/coroutine uses: an offset mapper and an onGloballyPositioned node.
package app.modifier

abstract class OffsetMapper {
    @JvmField var source: Any? = null
    @JvmField var target: Any? = null

    companion object {
        @JvmStatic
        fun map(mapper: OffsetMapper, source: Any?, offset: Long, target: Any?): Long = throw UnsupportedOperationException("stand-in")
    }
}

abstract class PositionedNode {
    @JvmField val positionState = PositionState()

    class PositionState {
        @JvmField var coordinates: app.node.LayoutCoordinator? = null
    }
}
