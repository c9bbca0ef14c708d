/*
 * Binds one row that holds a nested list of report items and a "show all" button. Each bind builds
 * a new RichReportAdapter from the report's CMS items, and the button reports a section-link click
 * with a null target to the shared listener.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.ricos.RichReport
import com.gi.elmundo.main.fragments.rating.rich.adapter.RichReportAdapter
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import kotlin.collections.emptyList

class RichReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RichReportViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_rich_list_reports, viewGroup, false)
            return RichReportViewHolder(view)
        }
    }

    private val rwReports = itemView.findViewById<RecyclerView>(R.id.item_list_report__rw__elements)
    private val btnShowAll = itemView.findViewById<Button>(R.id.item_list_report__btn__show_all)

    fun onBind(richReports: RichReport?, position: Int, listener: UECMSListInteractionListener) {
        // A null report gives an empty adapter rather than skipping the bind.
        val newPortadilla = RichReportAdapter(itemView.context, richReports?.parseToListCmsItems() ?: emptyList(), listener)
        rwReports?.adapter = null
        rwReports?.adapter = newPortadilla
        rwReports?.isNestedScrollingEnabled = false
        // Fixed size tells the nested list that changes to its items do not change its own
        // dimensions.
        rwReports?.setHasFixedSize(true)

        // The button hides for adapter positions above 10 and shows for positions up to 10. For
        // example, 11 hides it and 10 shows it. If the nested list is missing from the layout, the
        // button always shows.
        if (rwReports != null && position > 10)
            btnShowAll?.visibility = View.GONE
        else
            btnShowAll?.visibility = View.VISIBLE

        btnShowAll?.setOnClickListener {
            listener.onSectionLinkClick(null)
        }
    }

}
