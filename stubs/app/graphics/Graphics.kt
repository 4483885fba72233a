// Stand-in for Compose ui graphics (layers, outlines, paths, images, canvases, colours, filters) under the app.graphics names app/coroutine uses.
package app.graphics

import app.colorspace.ColorSpace
import app.geometry.RoundedRect

class Matrix(@JvmField val values: FloatArray)

abstract class LayerScope {
    @JvmField var graphicsDensity: app.units.Density? = null
    @JvmField var clip = false
    @JvmField var mutatedFields = 0
    @JvmField var cameraDistance = 0f

    abstract fun setScaleX(value: Float)
    abstract fun setScaleY(value: Float)
    abstract fun setAlpha(value: Float)
    abstract fun setShadowElevation(value: Float)
    abstract fun setTransformOrigin(value: Long)
    abstract fun setShape(shape: Any?)
    abstract fun setAmbientShadowColor(color: Long)
    abstract fun setSpotShadowColor(color: Long)
}

/** SimpleGraphicsLayerModifier. */
abstract class LayerElement {
    @JvmField var scaleX = 0f
    @JvmField var scaleY = 0f
    @JvmField var alpha = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var cameraDistance = 0f
    @JvmField var transformOrigin = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
}

open class Outline

class GenericOutline(@JvmField val path: Path) : Outline()

class RoundedOutline(@JvmField val roundRect: RoundedRect) : Outline()

class RectangleOutline : Outline()

interface Path

class AndroidPath(@JvmField val path: android.graphics.Path) : Path {
    @JvmField var bounds: android.graphics.RectF? = null

    /**
     * Throws, where Compose's AndroidPath.reset clears the path.
     */
    fun reset(): Unit = throw UnsupportedOperationException("stand-in")

    /** op(path1, path2, operation). */
    fun combine(first: Path, second: Path, operation: Int): Boolean = throw UnsupportedOperationException("stand-in")
}

object PathOps {
    @JvmStatic fun addRect(path: AndroidPath, rect: app.geometry.Rect): Unit = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun addRoundRect(path: AndroidPath, roundRect: RoundedRect): Unit = throw UnsupportedOperationException("stand-in")
}

class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap) {
    fun getConfig(): Int = throw UnsupportedOperationException("stand-in")
}

class BitmapConfig(@JvmField val value: Int)

interface DrawCanvas {
    fun save()
    fun restore()
}

abstract class BitmapCanvas : DrawCanvas

/**
 * Each factory throws, while Compose's Path(), ImageBitmap(), Canvas() and Color() build their
 * object.
 */
object Graphics {
    @JvmStatic fun createPath(): AndroidPath = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun createBitmap(width: Int, height: Int, config: Int): BitmapImage = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun createCanvas(image: BitmapImage): BitmapCanvas = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun color(lightness: Float, a: Float, b: Float, alpha: Float, space: ColorSpace): Long = throw UnsupportedOperationException("stand-in")
}

class ColorUtil(@JvmField val value: Long) {
    /**
     * FILL_COLOR is 0L here, while Compose's Color.Black packs a nonzero value with full alpha.
     */
    companion object {
        /** Color.Black. */
        @JvmField val FILL_COLOR = 0L

        @JvmStatic fun convert(color: Long, space: ColorSpace): Long = throw UnsupportedOperationException("stand-in")
    }
}

class SolidBrush(@JvmField val color: Long)

class BlendColorFilter(color: Long, blendMode: Int, filter: Any?)

interface ColorFilters {
    fun create(color: Long, blendMode: Int): Any?

    companion object {
        @JvmField val FACTORY: ColorFilters = object : ColorFilters {
            // Throws instead of returning a blend-mode color filter.
            override fun create(color: Long, blendMode: Int): Any? = throw UnsupportedOperationException("stand-in")
        }
    }
}
