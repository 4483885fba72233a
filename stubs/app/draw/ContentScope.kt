// Stand-in for Compose ui's ContentDrawScope under the app.draw name app/coroutine uses.
package app.draw

interface ContentScope {
    fun drawContent()
}
