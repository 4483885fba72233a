// Stand-in for androidx.compose.ui.text.TextRange.Zero under the app.layout name app/coroutine uses.
package app.layout

object ResourceSection {
    @JvmField val EMPTY = 0L
}
