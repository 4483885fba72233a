// Stand-in for Compose ui graphics' CanvasDrawScope, its DrawParams, DrawScope and draw styles under the app.canvas names app/coroutine uses.
package app.canvas

import app.graphics.DrawCanvas
import app.graphics.Path
import app.graphics.SolidBrush
import app.units.Density
import app.units.LayoutDirection

interface DrawingScope {
    fun getSize(): Long
    fun getCenter(): Long

    companion object {
        /** drawRect\$default. */
        @JvmStatic
        fun drawRectDefault(scope: DrawingScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int): Unit =
            throw UnsupportedOperationException("stand-in")

        /** drawPath\$default. */
        @JvmStatic
        fun drawPathDefault(scope: DrawingScope, path: Path, brush: SolidBrush?, alpha: Float, style: PaintStyle?, defaults: Int): Unit =
            throw UnsupportedOperationException("stand-in")
    }
}

class CanvasScope : DrawingScope {
    @JvmField val drawContext = app.text.MatchResultHolder()
    @JvmField val drawParams = DrawParams()

    /**
     * Throws, where Compose's CanvasDrawScope returns the drawing size.
     */
    override fun getSize(): Long = throw UnsupportedOperationException("stand-in")
    override fun getCenter(): Long = throw UnsupportedOperationException("stand-in")
}

class DrawParams {
    /**
     * Starts null, where Compose's DrawParams defaults to a real density, Ltr and an empty canvas.
     */
    @JvmField var density: Density? = null
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var canvas: DrawCanvas? = null
    @JvmField var size = 0L
}

open class PaintStyle

/** Fill; Kotlin's object gives Java its INSTANCE. */
object FillStyle : PaintStyle()

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : PaintStyle()
