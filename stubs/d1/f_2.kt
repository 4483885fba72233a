// Stand-in for androidx.compose.ui.geometry.Size (width, height of a packed size) under the name the code uses.
package d1

object f_2 {
    @JvmStatic fun d(size: Long) = geometry.Sizes.width(size)
    @JvmStatic fun b(size: Long) = geometry.Sizes.height(size)
}
