// Stand-in for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (nothing is measured).
package paragraph

class ParagraphIntrinsics(text: String?, style: textlayout.TextStyle, spans: List<*>, placeholders: List<*>, fonts: fonts.FontResolver, density: app.units.Density)
