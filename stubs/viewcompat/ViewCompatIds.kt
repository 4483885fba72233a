// Stand-in for the static int[] of androidx.core's ViewCompat that a bare read leaves behind (it only loads the class).
package viewcompat

object ViewCompatIds { val IDS = IntArray(0) }
