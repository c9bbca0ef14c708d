/*
 * Feeds master items and ad slots into a RecyclerView, building on PianoAdapter, which maps
 * adapter positions back to list indexes. Premium items get view type 4 and a Piano cell built
 * from the adapter's menu item. Other items get a detail holder that shows a gradient when the
 * next item is premium. For ad slots the sticky manager decides: a slot whose ad unit is sticky is
 * inflated hidden and never requested. Every other slot gets a max size and loads through
 * AdHelper, showing on success and hiding on failure; starting all slot loads also loads the
 * sticky ad.
 */
package com.gi.elmundo.main.fragments.rating.masters.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MastersViewType
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.fragments.rating.masters.MasterDetailListener
import com.gi.elmundo.main.fragments.rating.masters.viewholder.MasterDetailViewHolder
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
 * Adaptador del detalle de masters
 */
open class MastersDetailAdapter(
    val context: Context, val objects: List<MasterItem>?,
    holes: List<UEAdItem>,
    val positions: Array<Int?>,
    val stickyManager: IStickyManager?,
    val purchaseListener: PurchaseListener?,
    val listener: MasterDetailListener?,
    isFragmentVisible: Boolean = false,
    origen: PaywallOrigen = PaywallOrigen.MASTERS,
    sections : List<String> = listOf(),
    private val menuItem: MenuItem? = null
) : PianoAdapter<MasterItem>( context, objects, holes, MasterItem::class.java, positions, purchaseListener, isFragmentVisible,origen,sections, false) {


    override fun onCreateViewHolderSection(parent: ViewGroup?): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolderSection(holder: RecyclerView.ViewHolder?, position: Int, item: MasterItem?) {
    }

    /**
     * Returning true treats every pair of items as the same section, and the section holder
     * methods above create and bind nothing.
     */
    override fun isTheSameSection(previousItem: MasterItem?, currentItem: MasterItem?): Boolean {
        return true
    }

    override fun getViewTypeCount(): Int {
        return super.getViewTypeCount() + 2
    }

    // Tipo de vista 4: celda de Piano para los elementos premium
    override fun getItemViewTypeCustomization(position: Int): Int {
        objects?.let {
            // Adapter positions count ad slots too, so the position is mapped to a list index
            // first. getOrNull turns an index outside the list into null, which falls through to
            // the base type.
            val positionOnObjects = getOriginalItemPosition(position)
            val item = it.getOrNull(positionOnObjects)
            item?.let {
                if (item.viewType == MastersViewType.PREMIUM) return 4
            }
        }
        return super.getItemViewTypeCustomization(position)
    }

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 ->createPianoViewHolder(parent)
            else -> MasterDetailViewHolder.onCreate(parent)
        }
    }

    override fun onBindViewHolderItem(holder: RecyclerView.ViewHolder?, position: Int, item: MasterItem?) {
        when (holder) {
            is MasterDetailViewHolder -> {
                // The gradient check takes the list index, not the adapter position, so the
                // neighbour examined is the next master item even when an ad slot sits between
                // them.
                val currentPosition = getOriginalItemPosition(position)
                holder.onBind(item, hasToShowGradient(currentPosition))
            }
            is PianoCellViewHolder -> {
                // The Piano cell is bound from the menu item passed to the constructor, not from
                // the master item at this position.
                val dummyItem = Utils.mapMenuItemToCMSItem(menuItem)
                handlePianoViewHolder(holder, dummyItem)
            }
        }
    }

    override fun startLoadHuecos() {
        super.startLoadHuecos()
        // The sticky ad is requested only after the base adapter has started loading its slots.
        stickyManager?.loadSticky()
    }

    override fun startLoadHueco(view: View?, item: UEAdItem?) {
        val bannerView = view?.findViewById<View>(R.id.bannerview)
        // Because of the non-null test, a null sticky manager means no slot ad is requested from
        // here at all.
        if (stickyManager != null && !stickyManager.isAdUnitSticky(item)) {
            AdHelper.getInstance().showAds(bannerView, item, UEDFPStructureContainer.getInstance().hasToShowAmazonAds(),
                object : OnBannerViewListener {
                    override fun onBannerViewAdLoaded() {
                        bannerView?.visibility = View.VISIBLE
                    }

                    override fun onBannerViewAdFailedToLoad(errorCode: Int) {
                        bannerView?.visibility = View.GONE
                    }
                })
        }
    }

    override fun getHuecoView(position: Int, item: UEAdItem?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dfp_roba_list_item, parent, false)
        // A null sticky manager counts as not sticky, so the view is left visible and sized.
        if (stickyManager != null && stickyManager.isAdUnitSticky(item)) {
            view.visibility = View.GONE
        } else {
            AdHelper.getInstance().setMaxSize(item, view)
        }
        return view
    }

    override fun reloadHueco(adapterView: ViewGroup?, item: UEAdItem?) {
        // The listener is notified for every reload; only afterwards is a sticky slot's view
        // hidden, and only if that view is non-null.
        listener?.onReloadHoleAdapter(adapterView, item)
        if (stickyManager != null && stickyManager.isAdUnitSticky(item) && adapterView != null) {
            adapterView.visibility = View.GONE
        }
    }

    override fun pauseHueco(bannerView: View) {
        // A missing banner view inside the slot makes pause, and resume below, a no-op.
        val bannerView2 = bannerView.findViewById<UEBannerView>(R.id.bannerview)
        bannerView2?.pause()
    }

    override fun resumeHueco(bannerView: View) {
        val bannerView2 = bannerView.findViewById<UEBannerView>(R.id.bannerview)
        bannerView2?.resume()
    }

    override fun hasToRefresh(item: UEAdItem?): Boolean {
        return false
    }

    override fun isHuecoLoaded(view: View?, item: UEAdItem?): Boolean {
        return false
    }

    /**
     * Looks one entry ahead in the list. For example, with objects [A, B] where B is premium,
     * position 0 gives size 2 > 1 and B is premium, so true. Position 1 gives size 2 > 2, which
     * fails, so false; a null list is also false.
     */
    private fun hasToShowGradient(position : Int) : Boolean{
        objects?.let {
            if (it.size > position + 1){
                if (it[position + 1].viewType == MastersViewType.PREMIUM) return true
            }
        }
        return false
    }

    override fun getPianoUrl(): String {
        // Yields an empty string when there is no menu item or it has no web URL.
        return menuItem?.urlWeb ?:""
    }

}
