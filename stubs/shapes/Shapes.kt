// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under Kotlin names (the shape is not drawn).
package shapes

class RoundedShape(val radius: Float)

object CornerShapes { fun rounded(radius: Float) = a0.e_2.a(radius) }
