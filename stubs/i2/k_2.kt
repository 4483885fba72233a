// Stand-in for androidx.compose.ui.text.font.FontWeight under the name the code uses: Bold (i_2) and SemiBold (h).
package i2

class k_2(@JvmField val weight: Int) {
    companion object {
        @JvmField val h = k_2(600)
        @JvmField val i_2 = k_2(700)
    }
}
