/*
 * Adapts a list of MasterItem entries for the online masters detail screen by reusing
 * MastersDetailAdapter almost entirely. Every constructor argument, including ad holes, their
 * positions, sticky, purchase and paywall settings, is passed straight to the superclass. Only the
 * per-item and section hooks are overridden. The base class decides positions and view types and
 * calls back here to create and fill item rows, which are always MasterOnlineDetailViewHolder
 * instances, while the section hooks produce nothing.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.fragments.rating.masters.MasterDetailListener
import com.gi.elmundo.main.fragments.rating.masters.adapter.MastersDetailAdapter
import com.gi.elmundo.main.fragments.rating.mastersonline.viewholder.MasterOnlineDetailViewHolder
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.uemenu.datatypes.MenuItem

/**
 * The trailing parameters have defaults, so callers may omit them: not visible, the MASTERS
 * paywall origin, no sections and no menu item.
 */
class MastersOnlineDetailAdapter (context: Context,
                                  objects: MutableList<MasterItem>?,
                                  holes: List<UEAdItem>,
                                  positions: Array<Int?>,
                                  stickyManager: IStickyManager?,
                                  purchaseListener: PurchaseListener?,
                                  listener: MasterDetailListener?,
                                  isFragmentVisible : Boolean = false,
                                  origen: PaywallOrigen = PaywallOrigen.MASTERS,
                                  sections: List<String> = listOf(),
                                  menuItem: MenuItem? = null): MastersDetailAdapter(context,
                                                                                    objects,
                                                                                    holes,
                                                                                    positions,
                                                                                    stickyManager,
                                                                                    purchaseListener,
                                                                                    listener,
                                                                                    isFragmentVisible,
                                                                                    origen,
                                                                                    sections,
                                                                                    menuItem) {

    // Reports one more view type than the base adapter, so a base count of 2 becomes 3.
    override fun getViewTypeCount(): Int {
        return super.getViewTypeCount() + 1
    }

    override fun getItemViewTypeCustomization(position: Int): Int {
        return super.getItemViewTypeCustomization(position)
    }

    // The viewType argument is ignored, so every item view type inflates the same online row
    // layout.
    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MasterOnlineDetailViewHolder.onCreate(viewGroup)
    }

    // The type check skips binding for any holder that is not an online row; a null item still
    // binds, filling every label with an empty string.
    override fun onBindViewHolderItem(holder: RecyclerView.ViewHolder?, position: Int, item: MasterItem?) {
        if (holder is MasterOnlineDetailViewHolder) {
            holder.onBind(item)
        }
    }

    // Returns null in place of a section holder.
    override fun onCreateViewHolderSection(parent: ViewGroup?): RecyclerView.ViewHolder? {
       return null
    }

    // Does nothing, so no data is bound to section rows here.
    override fun onBindViewHolderSection(holder: RecyclerView.ViewHolder?, position: Int, item: MasterItem?) {

    }

}
