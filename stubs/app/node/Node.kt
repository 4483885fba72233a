// Stand-in for Compose ui's NodeCoordinator, Owner and requireOwner under the app.node names app/coroutine uses.
package app.node

interface LayoutCoordinator {
    fun isAttached(): Boolean
}

object Owners {
    @JvmStatic fun requireOwner(coordinator: LayoutCoordinator): Owner = throw UnsupportedOperationException("stand-in")

    interface Owner {
        fun localToScreen(coordinator: LayoutCoordinator, values: FloatArray)
    }
}
