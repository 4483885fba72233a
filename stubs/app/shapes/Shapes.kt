// Stand-in for Compose ui geometry/graphics helpers (RoundRect.isSimple, Size packing, Shape.createOutline) under the app.shapes names app/coroutine uses.
package app.shapes

object RoundRects {
    @JvmStatic fun isSimple(roundRect: app.geometry.RoundedRect): Boolean = throw UnsupportedOperationException("stand-in")
}

object SizePacking {
    @JvmStatic fun size(width: Float, height: Float): Long = throw UnsupportedOperationException("stand-in")
}

/** Shape. */
interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: app.units.LayoutDirection, density: app.units.Density): app.graphics.Outline
}
