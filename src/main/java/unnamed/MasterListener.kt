package unnamed

import android.view.ViewGroup

/**
 * Host callbacks of the MBA masters ranking (MasterRatingsFragment): a tap on an MBA row and the
 * reload of an ad slot bound in the list. Same role as the named MasterMBAListener
 * (onItemClick / onReloadHoleAdapter) on this copy's item and ad types.
 */
interface MasterListener {
    fun onMasterClick(j: MasterMbaItem?)
    fun onItemBound(layout: ViewGroup?, which: AdSlotConfig?)
}
