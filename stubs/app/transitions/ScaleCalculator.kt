// Stand-in for material3's predictive-back scale helpers under the app.transitions name app/coroutine uses.
package app.transitions

object ScaleCalculator {
    @JvmField val ORIGIN = 0L

    @JvmStatic fun scaledSize(scope: app.graphics.LayerScope, progress: Float): Float = throw UnsupportedOperationException("stand-in")
    @JvmStatic fun baseSize(scope: app.graphics.LayerScope, progress: Float): Float = throw UnsupportedOperationException("stand-in")
}
