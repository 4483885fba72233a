// Stand-in for androidx.compose.ui.text.style.ResolvedTextDirection.
package direction

enum class ResolvedTextDirection { Ltr, Rtl }
