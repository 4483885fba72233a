// Stand-in for kotlin.text's internal checkRadix (no public twin).
package util

object Checks {
    fun checkRadix(radix: Int) = require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range 2..36" }
}
