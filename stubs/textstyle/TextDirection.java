// Stand-in for androidx.compose.ui.text.style.ResolvedTextDirection: compiles InputUtils' library pieces; called members only.
package textstyle;

public enum TextDirection {
    Ltr,
    Rtl
}
