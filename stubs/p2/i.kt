// Stand-in for androidx.compose.ui.unit.IntRect under the name the code uses.
package p2

class i(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
