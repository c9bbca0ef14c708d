/*
 * Turns a list of Rank entries into a sectioned RecyclerView list with ad slots placed at the
 * given positions, using SectionablePublicidadRecyclerAdapter. The base class decides which row is
 * an item, a section header or an ad slot, and this class supplies the holders and ad views for
 * each. A row becomes a footer when its Rank has the FOOTER view type. Ad slots are built and
 * loaded only when a sticky manager exists and reports the unit as not sticky. In every other case
 * the slot is hidden.
 */
package com.gi.elmundo.main.fragments.section

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.Rank
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.SViewType
import com.ue.projects.framework.ueeventosdeportivos.holders.statistics.StatisticsFooterViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.statistics.StatisticsSectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.statistics.StatisticsViewHolder

class StatisticsAdapter(val context: Context, private var idCategory: String?, private var idType:String?, val objects: List<Rank>, huecos: List<UEAdItem>, val positions: Array<Int?>, private val stickyManager: IStickyManager?)
    :SectionablePublicidadRecyclerAdapter<Rank, UEAdItem>(context, objects, huecos, Rank::class.java, UEAdItem::class.java, *positions) {

    companion object {
        /**
         * Returned by getItemViewTypeCustomization for footer rows and checked in
         * onCreateViewHolderItem to pick the footer holder.
         */
        const val VIEW_TYPE_FOOTER = 1
    }

    override fun isTheSameSection(prevItem: Rank?, item:Rank?):Boolean {
        return item != null && prevItem != null && prevItem.id != null && prevItem.id != item.id
    }

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FOOTER) {
            return StatisticsFooterViewHolder.onCreate(parent, idCategory, idType)
        }
        return StatisticsViewHolder.onCreate(parent, idCategory, idType)
    }

    override fun onCreateViewHolderSection(parent: ViewGroup): RecyclerView.ViewHolder {
        return StatisticsSectionViewHolder.onCreate(parent, idCategory, idType)
    }

    /**
     * Ranking rows get the index from getOriginalItemPosition rather than the raw adapter
     * position, which also counts section and ad rows.
     */
    override fun onBindViewHolderItem(holder: RecyclerView.ViewHolder, position: Int, item: Rank?) {
        if (holder is StatisticsViewHolder) {
            holder.onBind(getOriginalItemPosition(position), item)
        } else if (holder is StatisticsFooterViewHolder) {
            holder.onBind()
        }
    }

    /**
     * Adds two view types to those the base class reports.
     */
    override fun getViewTypeCount(): Int {
        return super.getViewTypeCount() + 2
    }

    override fun getItemViewTypeCustomization(position: Int): Int {
        // The cast assumes the position holds a Rank, and any other type throws
        // ClassCastException.
        val item = getItem(position) as Rank
        return if (SViewType.FOOTER == item.viewType) {
            VIEW_TYPE_FOOTER
        } else {
            super.getItemViewTypeCustomization(position)
        }
    }

    override fun onBindViewHolderSection(holder: RecyclerView.ViewHolder, position: Int, item: Rank?) {
        if (holder is StatisticsSectionViewHolder) {
            holder.onBind()
        }
    }

    override fun getHuecoView(position: Int, item: UEAdItem?, parent: ViewGroup): View {
        val root = View.inflate(context, R.layout.dfp_roba_list_item, null)

        val banner_layout= root.findViewById<View>(R.id.banner_layout)
        // At position 0 only the inner banner layout is hidden, while the root stays in the list.
        if (banner_layout!=null && (position==0)){
            banner_layout.visibility = View.GONE
        }else if (stickyManager != null && !stickyManager.isAdUnitSticky(item)) {
            AdHelper.getInstance().setMaxSize(item, root)
        } else {
            root.visibility = View.GONE
        }

        return root
    }

    override fun reloadHueco(parent: ViewGroup?, huecoItem: UEAdItem?) {
    }

    /**
     * Always reports the slot as not loaded.
     */
    override fun isHuecoLoaded(view: View?, huecoItem: UEAdItem?): Boolean {
        return false
    }

    override fun pauseHueco(huecoView: View) {
        val ueBannerView = huecoView.findViewById<UEBannerView>(R.id.bannerview)
        ueBannerView?.pause()
    }

    override fun resumeHueco(huecoView: View) {
        val ueBannerView = huecoView.findViewById<UEBannerView>(R.id.bannerview)
        ueBannerView?.resume()
    }

    override fun startLoadHueco(huecoView: View, huecoItem: UEAdItem?) {
        // Uses the same rule as getHuecoView, so a slot that was hidden there is never loaded
        // here.
        if (stickyManager != null && !stickyManager.isAdUnitSticky(huecoItem)) {
            AdHelper.getInstance().startLoadDefaultHuecoList(huecoView, huecoItem, this, false)
        } else {
            huecoView.visibility = View.GONE
        }
    }

    override fun startLoadHuecos() {
        // The sticky ad is loaded only after the base class has started loading the list slots.
        super.startLoadHuecos()
        stickyManager?.loadSticky()
    }

    /**
     * Every slot is reported as needing a refresh.
     */
    override fun hasToRefresh(huecoItem: UEAdItem?): Boolean {
        return true
    }


}
