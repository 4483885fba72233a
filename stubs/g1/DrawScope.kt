// Stand-in for androidx.compose.ui.graphics.drawscope (DrawScope, Stroke) under the names the code uses; the stand-in's Canvas never draws.
package g1

interface d_2 {
    fun x(dp: Float): Float
    fun c(): Long
    fun J(color: Long, sweepAngle: Float, topLeft: Long, size: Long, style: h_2)
}

class h_2(width: Float, miter: Float, cap: Int, join: Int, defaults: Int)
