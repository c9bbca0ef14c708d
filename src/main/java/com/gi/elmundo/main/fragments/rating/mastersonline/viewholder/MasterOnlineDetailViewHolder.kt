/*
 * Shows one online master in a ranking detail row. onCreate inflates the row layout and wraps it,
 * then onBind copies the MasterItem's fields into its labels. The labels are looked up once at
 * construction and are nullable, so a layout lacking one simply skips that field.
 */
package com.gi.elmundo.main.fragments.rating.mastersonline.viewholder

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

class MasterOnlineDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * findViewById yields null when the id is absent, and the cast to TextView? keeps that null
     * instead of throwing.
     */
    private val lbName: TextView? = itemView.findViewById(R.id.detail_master__lb__name) as TextView?
    private val lbDescription: TextView? = itemView.findViewById(R.id.detail_master__lb__description) as TextView?
    private val lbSite: TextView? = itemView.findViewById(R.id.detail_master__lb__site) as TextView?
    private val lbPosition: TextView? = itemView.findViewById(R.id.detail_master__lb__position) as TextView?
    private val lbDurationValue: TextView? = itemView.findViewById(R.id.detail_master__lb__duration_value) as TextView?
    private val lbNPlacesValue: TextView? = itemView.findViewById(R.id.detail_master__lb__n_places_value) as TextView?
    private val lbPriceValue: TextView? = itemView.findViewById(R.id.detail_master__lb__price_value) as TextView?
    private val lbTlfValue: TextView? = itemView.findViewById(R.id.detail_master__lb__tlf_value) as TextView?
    private val lbUrl: TextView? = itemView.findViewById(R.id.detail_master__lb__url) as TextView?

    companion object {
        fun onCreate(viewGroup: ViewGroup): MasterOnlineDetailViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself, while passing
            // the parent still lets its layout params apply.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rating_detail_master_online_item, viewGroup, false)
            return MasterOnlineDetailViewHolder(view)
        }
    }

    fun onBind(item: MasterItem?) {
        this.lbPosition?.text = item?.ranking ?: ""
        this.lbName?.text = item?.name ?: ""
        this.lbSite?.text = item?.school ?: ""
        // Description lines are joined with spaces and parsed as HTML, so ["<b>MBA</b>", "online"]
        // shows a bold MBA followed by online.
        this.lbDescription?.text = Html.fromHtml(item?.description?.joinToString(" ") ?: "")
        this.lbDurationValue?.text = item?.duration ?: ""
        this.lbNPlacesValue?.text = item?.nPlaces ?: ""
        this.lbPriceValue?.text = item?.price ?: ""
        this.lbTlfValue?.text = item?.phone ?: ""
        // The click handler captures this item. It opens web in a Chrome custom tab only when web
        // is non-empty, and it casts the row's context to Activity.
        this.lbUrl?.setOnClickListener {
            if (!item?.web.isNullOrEmpty())
                Utils.openOnChromeCustomTab(itemView.context as Activity, item.web)
        }
    }
}
