// Stand-in for androidx.compose.ui.unit.LayoutDirection: compiles InputUtils' library pieces; called members only.
package unit;

public enum LayoutDirection {
    Ltr,
    Rtl
}
