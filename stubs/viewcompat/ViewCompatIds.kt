// Stand-in for a static int[] of androidx.core's ViewCompat, read only to load the class.
package viewcompat

object ViewCompatIds { val IDS = IntArray(0) }
