/*
 * Fills one detail row of a master listing from a MasterItem. The companion onCreate inflates the
 * row layout and wraps it in this holder, then the adapter calls onBind for each item. onBind
 * copies the item's fields into the labels, makes the "more" label open the item's web address,
 * and shows or hides a gradient overlay. Every view lookup may be null, so a layout without one of
 * these ids just skips that field.
 */
package com.gi.elmundo.main.fragments.rating.masters.viewholder

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.utils.Utils

class MasterDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val lbName: TextView? = itemView.findViewById(R.id.detail_master__lb__name)
    private val lbDescription: TextView? = itemView.findViewById(R.id.detail_master__lb__description)
    private val lbSite: TextView? = itemView.findViewById(R.id.detail_master__lb__site)
    private val lbPosition: TextView? = itemView.findViewById(R.id.detail_master__lb__position)

    private val lbLocationValue: TextView? = itemView.findViewById(R.id.detail_master__lb__location_value)
    private val lbNPlacesValue: TextView? = itemView.findViewById(R.id.detail_master__lb__n_places_value)
    private val lbTlfValue: TextView? = itemView.findViewById(R.id.detail_master__lb__tlf_value)
    private val lbDurationValue: TextView? = itemView.findViewById(R.id.detail_master__lb__duration_value)
    private val lbPriceValue: TextView? = itemView.findViewById(R.id.detail_master__lb__price_value)

    private val lbMoreInfo: TextView? = itemView.findViewById(R.id.detail_master__lb__more)

    private val vGradientPaywall: View? = itemView.findViewById(R.id.detail_master__v__gradient)


    companion object {
        fun onCreate(viewGroup: ViewGroup): MasterDetailViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rating_detail_master_item, viewGroup, false)
            return MasterDetailViewHolder(view)
        }
    }

    fun onBind(item: MasterItem?, hasToShowGradient: Boolean){

        // Items whose category matches "Periodismo", ignoring case, show "-" in place of a
        // ranking; a null item compares null against the text, which is false, so it falls through
        // to ranking and shows "".
        lbPosition?.text = if (item?.category.equals("Periodismo", ignoreCase = true))
            "-"
        else
            item?.ranking ?: ""

        lbName?.text = item?.name ?: ""
        lbSite?.text = item?.school ?: ""
        // The description pieces are joined with single spaces and parsed as HTML, so markup shows
        // as styled text; a null description gives an empty label.
        lbDescription?.text = Html.fromHtml(item?.description?.joinToString(" ") ?: "")


        lbLocationValue?.text = item?.site ?: ""
        lbNPlacesValue?.text = item?.nPlaces ?: ""
        lbTlfValue?.text = item?.phone ?: ""
        lbDurationValue?.text = item?.duration ?: ""
        lbPriceValue?.text = item?.price ?: ""

        // The listener is set again on each bind so a recycled row opens the current item's
        // address; a null or empty web value makes the tap do nothing, and the row's context must
        // be an Activity for the cast.
        lbMoreInfo?.setOnClickListener {
            val url = item?.web
            if (!url.isNullOrEmpty())
                Utils.openOnChromeCustomTab(itemView.context as Activity, url)
        }

        // GONE rather than INVISIBLE, so the overlay takes no space when hidden.
        vGradientPaywall?.visibility = if (hasToShowGradient) View.VISIBLE else View.GONE
    }
}
