// Stand-in for Compose foundation (BorderModifierNode, BorderCache, the border drawers, the clickable node, ScrollState) under the app.foundation names app/coroutine uses.
package app.foundation

import app.canvas.CanvasScope
import app.canvas.PaintStyle
import app.graphics.AndroidPath
import app.graphics.BitmapCanvas
import app.graphics.BitmapImage
import app.graphics.SolidBrush
import app.runtime.IntState

abstract class BorderNode {
    @JvmField var width = 0f
    @JvmField var brush: SolidBrush? = null
    @JvmField var shape: app.shapes.OutlineShape? = null
    @JvmField var cache: BorderCache? = null
}

class BorderCache {
    @JvmField var borderPath: AndroidPath? = null
    @JvmField var bitmap: BitmapImage? = null
    @JvmField var canvas: BitmapCanvas? = null
    @JvmField var drawScope: CanvasScope? = null
}

object ContentDrawers {
    /** drawContentWithoutBorder. */
    @JvmField val DRAW_CONTENT = Any()
}

/**
 * Like RoundRectBorderDrawer, it keeps none of its arguments and draws nothing, unlike Compose's
 * border draw blocks.
 */
class RectBorderDrawer(brush: SolidBrush?, topLeft: Long, size: Long, style: PaintStyle)

class RoundRectBorderDrawer(
    fill: Boolean, brush: SolidBrush?, cornerRadius: Long, halfStroke: Float, strokeWidth: Float, topLeft: Long, size: Long, stroke: app.canvas.StrokeStyle
)

abstract class ScrollNode {
    @JvmField var enabled = false
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onChange()
    }
}

abstract class ScrollPosition {
    @JvmField var valueState: IntState? = null
    @JvmField var maxValueState: IntState? = null
    @JvmField var accumulator = 0f
}
