// Stand-in for androidx.compose.ui.unit.IntRect as ScrollCaptureCandidate's bounds (start = top, end = bottom).
package app.units

class Bounds(@JvmField val start: Int, @JvmField val end: Int)
