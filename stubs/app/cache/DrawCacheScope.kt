// Stand-in for Compose ui's CacheDrawScope under the app.cache name app/coroutine uses.
package app.cache

import app.drawing.DrawHandle
import app.units.LayoutDirection

abstract class DrawCacheScope : app.units.Density {
    @JvmField var params: Params? = null

    /** onDrawWithContent(block). */
    abstract fun onDrawWithContent(block: Any?): DrawHandle

    /** The cache parameters: size and layout direction. */
    interface Params {
        fun getSize(): Long
        fun getLayoutDirection(): LayoutDirection
    }
}
