// Stand-in for androidx.compose.ui.geometry's Size(width, height) under its minified name.
package p7

object l_2 { @JvmStatic fun d(width: Float, height: Float) = util.UiUtil.packSize(width, height) }
