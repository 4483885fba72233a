package json

/** The transform SignalsList joins a group's details with: each detail as its own line (kind 5 is the lambda's R8 index). */
class LineFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(detail: Any?): CharSequence = detail.toString()
}
