// Stand-in for androidx.compose.ui.graphics' RectHelper_androidKt under its minified name.
package e1

object i0_2 {
    /** toAndroidRect(IntRect). */
    @JvmStatic
    fun t(rect: p2.i) = android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom)
}
