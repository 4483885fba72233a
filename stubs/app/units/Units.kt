// Stand-in for androidx.compose.ui.unit (Density, TextUnitType) under the app.units names app/units/TextUnit.java uses.
package app.units

interface Density {
    fun fontScale(): Float
    fun toPx(size: Long): Float
    fun toPx(dp: Float): Float
    fun toSp(px: Float): Long
    fun getDensity(): Float
}

class TextUnitType(@JvmField val bits: Long) {
    companion object {
        @JvmStatic fun rawEquals(a: Long, b: Long) = a == b
        fun same(a: Long, b: Long) = rawEquals(a, b)
    }
}
