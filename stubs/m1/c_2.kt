// Stand-in for a material-icons Icons getter under the name the code uses (the Wi-Fi card's flags icon; an icon is only a placeholder).
package m1

object c_2 { @JvmStatic fun G() = vector.ImageVector("Icon", emptyList()) }
