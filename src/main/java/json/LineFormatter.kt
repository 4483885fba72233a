package json

/** The transform SignalsList joins a group's details with: each detail as its own line (kind is not read). */
class LineFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(detail: Any?): CharSequence = detail.toString()
}
