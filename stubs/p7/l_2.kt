// Stand-in for androidx.compose.ui.geometry's Size(width, height) and ui.draw's Modifier.clip under one name.
package p7

object l_2 {
    @JvmStatic fun d(width: Float, height: Float) = util.UiUtil.packSize(width, height)

    /** Modifier.clip(shape): shapes are not drawn. */
    @JvmStatic fun p(modifier: x0.o_2, shape: Any?) = modifier
}
