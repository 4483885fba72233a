// Stand-in for material-icons' Icons.Filled.KeyboardArrowDown (an icon is only a named placeholder).
package icons

object ArrowIcons { @JvmStatic fun keyboardArrowDown() = vector.ImageVector("Filled.KeyboardArrowDown", emptyList()) }
