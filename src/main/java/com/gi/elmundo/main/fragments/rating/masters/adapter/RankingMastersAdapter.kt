/*
 * Feeds a RecyclerView ranking list of MasterItem rows, built on PianoAdapter, which also carries
 * ad slots ("huecos") and a paywall cell. Each item's viewType is turned into a numeric view type.
 * onCreateViewHolderItem turns that number into a holder, and onBindViewHolderItem binds the
 * holder by its class. Ad slots are inflated, loaded, reloaded, paused and resumed here. Slots
 * that the sticky manager claims are hidden instead of shown inline. Sections are switched off: no
 * section holder is built, and every pair of items counts as the same section.
 */
package com.gi.elmundo.main.fragments.rating.masters.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.marcadores.viewholder.RatingsFooterViewHolder
import com.gi.elmundo.main.fragments.marcadores.viewholder.ViewType
import com.gi.elmundo.main.fragments.rating.masters.MasterListener
import com.gi.elmundo.main.fragments.rating.masters.viewholder.RatingMasterCategoryHighlightViewHolder
import com.gi.elmundo.main.fragments.rating.masters.viewholder.RatingMasterCategoryViewHolder
import com.gi.elmundo.main.fragments.rating.masters.viewholder.RatingMasterSpecialtyViewHolder
import com.gi.elmundo.main.fragments.rating.masters.viewholder.RatingMasterViewHolder
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.piano.PianoAdapter
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class RankingMastersAdapter(
        val context: Context,
        val objects: List<MasterItem>?,
        holes: List<UEAdItem>,
        val positions: Array<Int?>,
        val stickyManager: IStickyManager?,
        val purchaseListener: PurchaseListener?,
        val listener: MasterListener?,
        isFragmentVisible: Boolean = false,
        origen: PaywallOrigen = PaywallOrigen.MASTERS,
        sections: List<String> = emptyList(),
        private val menuItem: MenuItem? = null,
        private val isOnline: Boolean = false
) : PianoAdapter<MasterItem>(context, objects, holes, MasterItem::class.java, positions, purchaseListener, isFragmentVisible, origen, sections, false) {

    /**
     * These codes come out of getItemViewTypeCustomization and are matched again in
     * onCreateViewHolderItem. Any other code gets a RatingMasterViewHolder.
     */
    companion object {

        // vistas
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_SPECIALTY = 2
        const val VIEW_TYPE_FOOTER = 3
        const val VIEW_TYPE_PAYWALL = 4
        const val VIEW_TYPE_CATEGORY_HIGHLIGHT = 5
    }

    override fun getItemViewTypeCustomization(position: Int): Int {
        // getOrNull yields null for a position past the end, and the whole chain is null when
        // objects is null. Both cases, and any other viewType, fall through to the base class's
        // type.
        return when (objects?.getOrNull(getOriginalItemPosition(position))?.viewType) {
            MastersViewType.CATEGORY -> VIEW_TYPE_CATEGORY
            MastersViewType.CATEGORY_HIGHLIGHT -> VIEW_TYPE_CATEGORY_HIGHLIGHT
            MastersViewType.SPECIALTY -> VIEW_TYPE_SPECIALTY
            MastersViewType.FOOTER -> VIEW_TYPE_FOOTER
            MastersViewType.PREMIUM -> VIEW_TYPE_PAYWALL
            else -> super.getItemViewTypeCustomization(position)
        }
    }

    override fun getViewTypeCount(): Int {
        // One extra type is counted for each of the five codes declared in the companion object.
        return super.getViewTypeCount() + 5
    }

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        when (viewType) {
            VIEW_TYPE_CATEGORY -> return RatingMasterCategoryViewHolder.onCreate(parent, listener)
            VIEW_TYPE_CATEGORY_HIGHLIGHT -> return RatingMasterCategoryHighlightViewHolder.onCreate(parent, listener)
            VIEW_TYPE_SPECIALTY -> return RatingMasterSpecialtyViewHolder.onCreate(parent)
            VIEW_TYPE_FOOTER -> return RatingsFooterViewHolder.onCreate(parent)
            // The paywall cell is built by the base class. It is bound in onBindViewHolderItem
            // through handlePianoViewHolder, using the menu item mapped to a CMS item.
            VIEW_TYPE_PAYWALL -> return createPianoViewHolder(parent)
            else -> return RatingMasterViewHolder.onCreate(parent, listener)
        }
    }


    /**
     * Holders are matched by class, and the first matching branch wins. A holder that matches no
     * branch is left unbound.
     */
    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, competidor: MasterItem?) {
        when (viewHolder) {
            is RatingsFooterViewHolder ->  {
                // The online ranking gets its own footer variant, chosen only by the constructor
                // flag isOnline.
                if (isOnline) viewHolder.onBind(ViewType.MASTER_ONLINE)
                else viewHolder.onBind(ViewType.MASTER)
            }
            is PianoCellViewHolder -> handlePianoViewHolder(viewHolder, Utils.mapMenuItemToCMSItem(menuItem))
            is RatingMasterSpecialtyViewHolder -> viewHolder.onBind(competidor)
            is RatingMasterCategoryHighlightViewHolder -> viewHolder.onBind(competidor)
            is RatingMasterCategoryViewHolder -> viewHolder.onBind(competidor)
            is RatingMasterViewHolder -> viewHolder.onBind(competidor, hasToShowGradient(getOriginalItemPosition(position)), isOnline)
        }
    }

    /**
     * Returning null, together with isTheSameSection always answering true, means no section
     * headers are produced.
     */
    override fun onCreateViewHolderSection(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, competidor: MasterItem?) {
    }

    override fun isTheSameSection(master: MasterItem?, other: MasterItem?): Boolean {
        return true
    }

    override fun getHuecoView(position: Int, huecoItem: UEAdItem?, parent: ViewGroup): View {
        val adView = View.inflate(context, R.layout.dfp_roba_list_item, null)
        // The comparison with false means a null stickyManager also takes the else branch. With no
        // sticky manager, every ad view is created hidden.
        if (stickyManager?.isAdUnitSticky(huecoItem) == false) {
            AdHelper.getInstance().setMaxSize(huecoItem, adView)
        } else {
            adView.visibility = View.GONE
        }

        return adView
    }

    override fun reloadHueco(huecoView: ViewGroup?, huecoItem: UEAdItem?) {
        // The listener is told about every reload. The slot is hidden only when a sticky manager
        // exists and reports the unit as sticky.
        listener?.onReloadHoleAdapter(huecoView, huecoItem)
        if (stickyManager?.isAdUnitSticky(huecoItem) == true && huecoView != null) {
            huecoView.visibility = View.GONE
        }
    }

    override fun pauseHueco(view: View) {
        // The safe call makes pausing do nothing when the inflated layout has no bannerview.
        val adManagerAdView = view.findViewById<UEBannerView>(R.id.bannerview)
        adManagerAdView?.pause()
    }

    override fun resumeHueco(view: View) {
        val adManagerAdView = view.findViewById<UEBannerView>(R.id.bannerview)
        adManagerAdView?.resume()
    }

    override fun startLoadHuecos() {
        // Base slot loading runs first, then the sticky ad is loaded if a manager was supplied.
        super.startLoadHuecos()
        stickyManager?.let {
            it.loadSticky()
        }
    }
    override fun startLoadHueco(view: View, adItem: UEAdItem?) {

        val adView: View = view.findViewById(R.id.bannerview)

        // Ads load only for units the manager reports as non-sticky. With a null manager nothing
        // is requested here.
        if (stickyManager?.isAdUnitSticky(adItem) == false) {
            AdHelper.getInstance().showAds(adView, adItem, UEDFPStructureContainer.getInstance().hasToShowAmazonAds(), object : OnBannerViewListener {
                override fun onBannerViewAdLoaded() {
                    // Visibility follows the load result, so a failed slot takes no space in the
                    // list.
                    adView.visibility = View.VISIBLE
                }

                override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                    adView.visibility = View.GONE
                }
            })
        }
    }

    override fun hasToRefresh(adItem: UEAdItem?): Boolean {
        // Ads in this list are never refreshed on request.
        return false
    }

    override fun isHuecoLoaded(view: View?, adItem: UEAdItem?): Boolean {
        // Every slot is reported as not loaded, whatever its view holds.
        return false
    }

    override fun getPianoUrl(): String {
        // Falls back to an empty string when there is no menu item or it has no urlWeb.
        return menuItem?.urlWeb ?: ""
    }

    /**
     * Takes an item index, not an adapter position. It is true only when the next item exists and
     * is PREMIUM. For example, with 10 objects, index 3 checks item 4, while index 9 gives 10 >
     * 10, which is false. A null list counts as size 0, so the result is always false.
     */
    private fun hasToShowGradient(position: Int): Boolean {
        if ((objects?.size ?: 0) > position + 1 && objects?.get(position + 1)?.viewType == MastersViewType.PREMIUM) {
            return true
        }
        return false
    }
}
