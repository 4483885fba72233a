// Stand-in for the Compose value provider that GetScrollViewportLength reads, under the app.lists name app/coroutine uses.
package app.lists

interface CollectionsHelper {
    fun get(): Any?
}
