// Stand-in for androidx.core's ViewCompat (getElevation, and a static its class init reads).
package viewcompat

object ViewCompatIds { val IDS = IntArray(0) }

object ViewElevation { fun elevation(view: android.view.View) = view.elevation }
