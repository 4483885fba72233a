// Stand-in for Compose runtime's StateObjectImpl under the app.snapshots name app/coroutine uses.
package app.snapshots

interface StateObject {
    fun recordRead(reader: Int)
}
