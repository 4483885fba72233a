// Stand-in for androidx.compose.ui.text.TextStyle under the name the code uses: only the font size (sp) is kept.
package d2

open class j0_2(@JvmField val size: Float)
