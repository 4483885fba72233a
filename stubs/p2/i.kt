// Stand-in for androidx.compose.ui.unit.IntRect under its minified name.
package p2

class i(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
