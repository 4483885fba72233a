// Stand-in for androidx.compose.ui.scrollcapture's ScrollCaptureCandidate and the list the candidates go to.
package scrollcapture

class ScrollCandidate(node: semantics.SemanticsNode, depth: Int, viewportBounds: unit.IntRect, coordinates: Any?)

interface CandidateList { fun add(candidate: ScrollCandidate) }
