/*
 * Adds a Piano paywall cell to a sectioned adapter that also places UEAdItem ads, and hands
 * creation, loading and tracking to PianoHelper. While binding, subclasses call
 * handlePianoViewHolder, which stores the CMS item and keeps one Piano holder at a time. The cell
 * only loads while the hosting fragment is visible, so onFragmentVisible loads a holder that was
 * bound earlier. Subclasses supply the URL and may add tags or react when the page finishes.
 */
package com.gi.elmundo.main.utils.piano

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder

abstract class PianoAdapter<T>(
    protected val contextAdapter: Context,
    objects: List<T>?,
    huecos: List<UEAdItem>,
    itemClass: Class<T>,
    positions: Array<Int?>,
    purchaseListener: PurchaseListener?,
    open var isFragmentVisible: Boolean = false,
    origen: PaywallOrigen,
    sections: List<String> = emptyList(),
    val removeTemplateMargins: Boolean = true,
    val contentType: String? = null,
) : SectionablePublicidadRecyclerAdapter<T, UEAdItem>(
    contextAdapter,
    objects,
    huecos,
    itemClass,
    UEAdItem::class.java,
    *positions
) {
    protected val pianoHelper: PianoHelper = PianoHelper(
        context = contextAdapter,
        purchaseListener = purchaseListener,
        paywallOrigen = origen,
        sections = sections,
        contentType = contentType,
    )

    protected var pianoViewHolder: PianoCellViewHolder? = null
    protected var item: CMSItem = CMSItem()


    //region Piano cell handling

    open protected fun createPianoViewHolder(viewGroup: ViewGroup): PianoCellViewHolder =
        pianoHelper.createPianoViewHolder(viewGroup)

    protected fun isPianoViewHolder(viewHolder: RecyclerView.ViewHolder?): Boolean {
        return viewHolder is PianoCellViewHolder
    }

    protected fun handlePianoViewHolder( viewHolder: RecyclerView.ViewHolder?, cmsItem: CMSItem) {
        // Stored before the type check, so any bind, Piano or not, replaces the item later passed
        // to loadPianoCell.
        item = cmsItem
        if (!isPianoViewHolder(viewHolder)) return
        pianoViewHolder = viewHolder as PianoCellViewHolder
        validateLoadPianoCell(isFragmentVisible)
    }

    /**
     * With false it does nothing; with true it loads the stored holder, if any, so a holder bound
     * while hidden waits for onFragmentVisible.
     */
    fun validateLoadPianoCell(fragmentVisible: Boolean) {
        if (!fragmentVisible) return
        pianoViewHolder?.let { loadPianoCell(it) }
    }

    abstract protected fun getPianoUrl(): String

    open protected fun loadPianoCell(viewHolder: PianoCellViewHolder) {
        Log.d(TAG, "Piano - load cell, url - ${getPianoUrl()}")
        pianoHelper.loadPianoCell(
            viewHolder = viewHolder,
            url = getPianoUrl(),
            tags = setPianoTags(),
            onPageFinishedCallback = {
                onPageFinishedCallback(viewHolder)
            },
            cmsItem = item,
            removeTemplateMargins = removeTemplateMargins
        )
    }

    //tags passed to the piano composer; empty by default
    open protected fun setPianoTags(): List<String> = emptyList()

    open protected fun onPageFinishedCallback(viewHolder: PianoCellViewHolder) {}

    /**
     * Display is tracked before the load, so only a holder already showing Piano content is
     * counted.
     */
    fun onFragmentVisible() {
        isFragmentVisible = true
        trackPianoDisplay()
        validateLoadPianoCell(isFragmentVisible)
    }

    fun trackPianoDisplay() {
        // Tracking happens only when the stored holder reports visible Piano content; with no
        // holder nothing is tracked.
        if (pianoViewHolder?.isPianoVisible() == true)
            pianoHelper.trackPianoDisplay()
    }

    fun onFragmentHidden() {
        isFragmentVisible = false
    }

    fun isPianoVisible(): Boolean = pianoViewHolder?.isPianoVisible() ?: false

    open protected fun cleanupPianoViewHolder(holder: RecyclerView.ViewHolder?) {
        // Any recycled Piano holder clears the stored reference, even if it is not the one stored;
        // other holders leave it untouched.
        pianoViewHolder = if (isPianoViewHolder(holder)) null else pianoViewHolder
    }
    //endregion

    protected companion object {
        private const val TAG = "PianoAdapter"
        const val TYPE_PAYWALL = 1
    }
}
