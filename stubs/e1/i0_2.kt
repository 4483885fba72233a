// Stand-in for androidx.compose.ui.graphics' RectHelper_androidKt and RectangleShape under one name.
package e1

object i0_2 {
    /** toAndroidRect(IntRect). */
    @JvmStatic
    fun t(rect: p2.i) = android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom)

    /** RectangleShape. */
    @JvmField val a_3 = object : h5.e_2 {}
}
