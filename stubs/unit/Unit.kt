// Stand-in for androidx.compose.ui.unit (DensityImpl, IntRect).
package unit

class DensityImpl(val density: Float, val fontScale: Float)

class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
