package base

/** String concatenations shared by the index checks and captions. */
object RangeChecks {
    fun format(first: Int, second: Int, prefix: String, infix: String) = prefix + first + infix + second
    fun surround(prefix: String, number: Int, suffix: String) = prefix + number + suffix
}
