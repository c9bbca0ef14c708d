/*
 * Turns a list of MasterMBAItem entries into RecyclerView rows, building on PianoAdapter, which
 * also places ad slots ("hueco") and a paywall cell among them. Each row's type comes from its
 * item's viewType, found by mapping the adapter position back to a list index with
 * getOriginalItemPosition. PREMIUM items get type 4 and a paywall cell, FOOTER items get type 3
 * and a ratings footer, and everything else uses the parent's type and a master row. Ad slots are
 * inflated, loaded, paused and resumed here, and any unit that stickyManager reports as sticky
 * stays hidden.
 */
package com.gi.elmundo.main.fragments.rating.masters.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.marcadores.viewholder.RatingsFooterViewHolder
import com.gi.elmundo.main.fragments.marcadores.viewholder.ViewType
import com.gi.elmundo.main.fragments.rating.masters.MasterMBAListener
import com.gi.elmundo.main.fragments.rating.masters.viewholder.RatingMasterMBAViewHolder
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

/**
 * positions is spread into a new Array<Int?> because the parent constructor takes nullable
 * entries.
 */
class RankingMastersMBAAdapter (val context: Context,
                                val objects: MutableList<MasterMBAItem>?,
                                hole: List<UEAdItem>,
                                val positions: Array<Int>,
                                val stickyManager: IStickyManager?,
                                val purchaseListener: PurchaseListener?,
                                val listener: MasterMBAListener?,
                                isFragmentVisible: Boolean = false,
                                origen: PaywallOrigen = PaywallOrigen.MASTERS,
                                sections: List<String> = emptyList(),
                                private val menuItem: MenuItem? = null,
                                private val isOnline: Boolean = false): PianoAdapter<MasterMBAItem>(context,
        objects, hole, MasterMBAItem::class.java,
    arrayOf<Int?>(*positions),purchaseListener, isFragmentVisible, origen, sections) {

    override fun getItemViewTypeCustomization(position: Int): Int {

        // When objects is null, or the mapped index is out of range, viewType is null and the
        // parent decides the type.
        val viewType = objects?.let {
            val newPos = getOriginalItemPosition(position)
            it.getOrNull(newPos)?.viewType

        }


        // 3: footer cell, 4: piano (premium) cell
        return when(viewType) {
            // The numbers 4 and 3 must match the cases in onCreateViewHolderItem, or these rows
            // would fall through to the master row holder.
            MastersViewType.PREMIUM ->{
                4
            }
            MastersViewType.FOOTER ->{
                3
            }

            else -> {
                super.getItemViewTypeCustomization(position)
            }
        }

    }

    override fun getViewTypeCount(): Int {
        return super.getViewTypeCount() + 5
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            3 -> {
                RatingsFooterViewHolder.onCreate(viewGroup)
            }

            4->{
                createPianoViewHolder(viewGroup)
            }

            else -> {
                // Any type other than 3 or 4 gets a master row, including whatever type the parent
                // returns.
                RatingMasterMBAViewHolder.onCreate(viewGroup, listener)
            }
        }

    }


    /**
     * No section headers are ever built, and isTheSameSection also reports every pair of items as
     * belonging to the same section.
     */
    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, competidor: MasterMBAItem?) {

        // The binding path depends on the holder's class, not on the item, so a footer ignores
        // competidor entirely.
        if(viewHolder is RatingsFooterViewHolder){
            if(isOnline){
                viewHolder.onBind(ViewType.MASTER_ONLINE)
            }else {
                viewHolder.onBind(ViewType.MASTER)
            }
        }else if (viewHolder is PianoCellViewHolder){
            // menuItem may be null here and is passed to the mapper as it is.
            val menu  = Utils.mapMenuItemToCMSItem(menuItem)
            handlePianoViewHolder(viewHolder, menu)
        }else{
            if(viewHolder is RatingMasterMBAViewHolder) {
                // position counts ad slots and the paywall cell, but the gradient check looks at
                // objects, so it needs the list index.
                val newPos = getOriginalItemPosition(position)
                viewHolder.onBind(competidor, hasToShowGradient(newPos))
            }
        }

    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, competidor: MasterMBAItem?) {

    }

    override fun startLoadHueco(huecoView: View, ueAdItem: UEAdItem?) {

        val dfpView: UEBannerView = huecoView.findViewById(R.id.bannerview)

        // With a null stickyManager nothing is requested, and the banner keeps the visibility
        // getHuecoView gave it, which is GONE in that case.
        if(stickyManager != null && !stickyManager.isAdUnitSticky(ueAdItem) ) {
            AdHelper.getInstance()
                .showAds(dfpView, ueAdItem , UEDFPStructureContainer.getInstance().hasToShowAmazonAds(), object : OnBannerViewListener {
                    override fun onBannerViewAdLoaded() {
                        dfpView.visibility = View.VISIBLE
                    }

                    override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                        dfpView.visibility = View.GONE
                    }
                })
        }

    }

    /**
     * Every slot is reported as not loaded.
     */
    override fun isHuecoLoaded(holeView: View?, ueAdItem: UEAdItem?): Boolean {
        return false
    }

    override fun getHuecoView(position: Int, ueAdItem: UEAdItem?, viewGroup: ViewGroup): View {
        val view : View =  View.inflate(context, R.layout.dfp_roba_list_item, null)
        // A slot is shown only when a stickyManager exists and the unit is not sticky; otherwise
        // the inflated view is hidden.
        if(stickyManager != null && !stickyManager.isAdUnitSticky(ueAdItem) ) {
            AdHelper.getInstance().setMaxSize(ueAdItem, view)
        }else{
            view.visibility = View.GONE
        }
        return view
    }

    override fun reloadHueco(huecoView: ViewGroup?, huecoItem: UEAdItem?) {
        // The listener is notified first, whatever the sticky state; afterwards, sticky units are
        // hidden.
        listener?.onReloadHoleAdapter(huecoView, huecoItem)
        if(stickyManager != null && stickyManager.isAdUnitSticky(huecoItem) && huecoView != null) {
            huecoView.visibility = View.GONE
        }
    }

    override fun pauseHueco(view: View) {
        // If the view has no bannerview, findViewById returns null and the call is skipped.
        view.findViewById<UEBannerView>(R.id.bannerview)?.pause()
    }

    override fun resumeHueco(view: View) {
        view.findViewById<UEBannerView>(R.id.bannerview)?.resume()
    }

    override fun isTheSameSection(first: MasterMBAItem?, second: MasterMBAItem?): Boolean {
        return true
    }

    override fun startLoadHuecos() {
        super.startLoadHuecos()
        // Runs after the parent starts its slots, so the sticky unit is requested last.
        stickyManager?.loadSticky()

    }

    /**
     * Falls back to an empty string when menuItem or its urlWeb is null.
     */
    override  fun getPianoUrl (): String {
        menuItem?.urlWeb?.let {
            return it
        }
        return ""
    }

    /**
     * Returns true when either of the next two list entries is PREMIUM. For example, with [A, B,
     * PREMIUM], positions 0 and 1 give true, and position 2 gives false because neither later
     * index exists. The size checks keep get() within bounds.
     */
    private fun hasToShowGradient(position: Int):Boolean{
        if(objects?.size?:0 > position + 1) {
            val item = objects?.get(position + 1)

            item?.viewType?.let {
                if(it == MastersViewType.PREMIUM){
                    return true
                }
            }

        }

        if(objects?.size?:0 > position + 2) {
            val item = objects?.get(position + 2)

            item?.viewType?.let {
                if(it == MastersViewType.PREMIUM){
                    return true
                }
            }

        }
        return false
    }



    /**
     * No ad slot is ever refreshed.
     */
    override fun hasToRefresh(ueAdItem: UEAdItem?): Boolean {
        return false
    }

}
