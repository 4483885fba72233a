// Stand-in for androidx.compose.ui.layout (MeasurePolicy, boundsInWindow): a policy only says column, row or box, its spacing and gravity.
package layout

open class MeasurePolicy(@JvmField val vertical: Boolean?, arrangement: w.b_2?, alignment: x0.e_2?) {
    @JvmField val space = arrangement?.space ?: 0f
    @JvmField val gravity = alignment?.g ?: 0
}

object Coordinates { fun boundsInWindow(coordinates: Any?): geometry.Rect = throw UnsupportedOperationException() }
