// Stand-in for androidx.compose.ui.unit (LayoutDirection, Dp equality) under the app.units names app/coroutine uses.
package app.units

enum class LayoutDirection { Ltr, Rtl }

object DpMath {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = throw UnsupportedOperationException("stand-in")
}
