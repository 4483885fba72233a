// Stand-in for androidx.savedstate's SavedStateRegistryOwner and the two lookups of ViewTreeSavedStateRegistryOwner.get.
package savedstate

import android.view.View

interface SavedStateOwner

object OwnerLookups {
    val PARENT_VIEW: (View) -> View? = { it.parent as? View }
    val VIEW_OWNER: (View) -> SavedStateOwner? = { it.getTag(com.scantide.mobile.R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner }
}
