/*
 * Feeds a RecyclerView with premium offers, one OfferItemViewHolder per entry. Every holder is
 * built with the same click listener, purchase listener, origin string and optional CMS item.
 * Binding hands each holder only the offer at its position, and the count comes from the nullable
 * offer list.
 */
package com.gi.elmundo.main.holders.paywall.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.datatypes.inAppPurchases.PremiumOffer
import com.gi.elmundo.main.fragments.PurchaseFlowInterface
import com.gi.elmundo.main.holders.paywall.OfferItemViewHolder
import com.gi.elmundo.main.purchases.PurchaseListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

class OffersAdapter(
    val objects: List<PremiumOffer>?,
    private val onClickListener: PurchaseFlowInterface?,
    private val purchaseListener: PurchaseListener?,
    private val from: String,
    private val cmsItem: CMSItem? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OfferItemViewHolder.onCreate(
            parent,
            onClickListener,
            purchaseListener,
            from,
            cmsItem
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The RecyclerView only asks for positions below getItemCount, so the lookup stays in
        // range whenever the list exists. A null list gives the holder a null offer.
        val obFirst = objects?.get(position)
        (holder as OfferItemViewHolder).onBind(
            obFirst
        )
    }

    override fun getItemCount(): Int {
        return objects?.size ?: -1
    }

}
