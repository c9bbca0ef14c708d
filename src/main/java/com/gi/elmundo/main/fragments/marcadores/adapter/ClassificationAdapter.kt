/*
 * Base for the standings and calendar list adapters: it fixes how ad slots are built, loaded,
 * paused and resumed, and leaves the row types to subclasses. Each subclass supplies its item
 * class, view holders, section test and an updateList that re-runs init. Ad rows come from
 * getHuecoView and are then loaded by startLoadHueco, and both decide through the sticky manager.
 */
package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.dfp.AdHelper
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.piano.PianoAdapter
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem

/**
 * The positions arrive as Array<Int> and are copied into the Array<Int?> the base expects through
 * the spread. The CalendarioMotor, Basket, Cycling and Football adapters pass neither
 * purchaseListener nor isFragmentVisible, so these take their defaults.
 */
abstract class ClassificationAdapter<T>(
        val mContext: Context,
        val mStickyManager: IStickyManager?,
        objects: List<T>?,
        holes: List<UEAdItem>,
        itemClass: Class<T>,
        huecoClass: Class<UEAdItem>,
        positions: Array<Int>,
        purchaseListener: PurchaseListener? = null,
        isFragmentVisible: Boolean = false
) : PianoAdapter<T>(mContext, objects, holes, itemClass, arrayOf<Int?>(*positions), purchaseListener, isFragmentVisible, PaywallOrigen.NOTICIA_PIANO) {

    // The visibility flag is PianoAdapter's isFragmentVisible, which starts from the constructor
    // argument.

    override fun getPianoUrl(): String {
        return ""
    }

    abstract fun updateList(data: List<T>, huecos: List<UEAdItem>, positions: Array<Int>)

    override fun reloadHueco(viewGroup: ViewGroup?, ueAdItem: UEAdItem?) {

    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: T) {

    }
    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, item: T) {

    }

    override fun isTheSameSection(previous: T?, current: T?): Boolean {
        return false
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The ad row is sized through AdHelper only when a sticky manager exists and reports the unit
     * as not sticky. With no manager, or with a sticky unit, the row is still returned but set
     * GONE, so it takes no space.
     */
    override fun getHuecoView(position: Int, ueAdItem: UEAdItem?, viewGroup: ViewGroup): View {
        val view = View.inflate(mContext, R.layout.dfp_roba_list_item, null)
        if (mStickyManager != null && !mStickyManager.isAdUnitSticky(ueAdItem)) {
            AdHelper.getInstance().setMaxSize(ueAdItem, view)
        } else {
            view.visibility = View.GONE
        }
        return view
    }

    override fun pauseHueco(view: View) {
        // findViewById gives null when the row holds no banner, and the safe call then skips
        // pause; resumeHueco does the same.
        val bannerview = view.findViewById<UEBannerView>(R.id.bannerview)
        bannerview?.pause()
    }

    override fun resumeHueco(view: View) {
        val bannerview = view.findViewById<UEBannerView>(R.id.bannerview)
        bannerview?.resume()
    }

    /**
     * This is the same test as in getHuecoView, so for the same unit a row hidden there is not
     * loaded here. The adapter itself is handed to AdHelper.
     */
    override fun startLoadHueco(view: View, ueAdItem: UEAdItem?) {
        if (mStickyManager != null && !mStickyManager.isAdUnitSticky(ueAdItem)) {
            AdHelper.getInstance().startLoadDefaultHuecoList(view, ueAdItem, this, false)
        } else {
            view.visibility = View.GONE
        }
    }

    override fun hasToRefresh(ueAdItem: UEAdItem?): Boolean {
        return false
    }

    override fun isHuecoLoaded(view: View?, ueAdItem: UEAdItem?): Boolean {
        return false
    }
}
