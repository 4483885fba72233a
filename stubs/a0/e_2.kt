// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape(dp) under the name the code uses.
package a0

object e_2 { @JvmStatic fun a(radius: Float) = shapes.RoundedShape(radius) }
