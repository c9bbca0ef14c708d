/*
 * Binds a section header row of the agenda list, in one of two modes. The three-argument onBind
 * shows the sport label with an icon picked from the competition id, next to the competition name.
 * The one-argument onBind hides the sport label and shows only the competition. Instances come
 * from onCreate, which inflates the section layout.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.agenda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R

class AgendaResultadoSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val headerCompetition: TextView? = itemView.findViewById(R.id.resultados_agenda_item_header)
    private val headerSport: TextView? = itemView.findViewById(R.id.resultados_agenda_item_header_sport)

    /**
     * Makes the sport label visible again, because a recycled holder may last have been bound
     * through the competition-only overload, which hides it.
     */
    fun onBind(sport: String?, competition: String?, competitionID: String?) {

        headerSport?.text = sport
        headerSport?.visibility = View.VISIBLE
        headerCompetition?.text = competition

        putDrawableStart(competitionID)

    }

    /**
     * A null competition shows an empty string. The sport label's icon is left untouched, but it
     * is hidden along with the label.
     */
    fun onBind(competition: String?) {

        headerSport?.visibility = View.GONE

        headerCompetition?.text = competition?:""

    }

    private fun putDrawableStart(competitionID: String?) {

        // Clears any icon first so a recycled row keeps no stale icon when the id is null, shorter
        // than two characters or unmatched.
        headerSport?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Only the first two characters pick the icon: "0312" gives "03", so handball, while "99x"
        // gives no icon. Prefixes "01" and "07" both map to the football icon.
        competitionID?.takeIf { it.length > 1 }?.let { id ->
            val resource = when (id.substring(0, 2)) {
                "01" -> { R.drawable.ic_ag_football }
                "02" -> { R.drawable.ic_ag_basketball }
                "03" -> { R.drawable.ic_ag_handball }
                "04" -> { R.drawable.ic_ag_tenis }
                "05" -> { R.drawable.ic_ag_motor }
                "06" -> { R.drawable.ic_ag_cycling }
                "07" -> { R.drawable.ic_ag_football }
                "08" -> { R.drawable.ic_ag_american_football }
                else -> null
            }
            resource?.let {draw ->
                headerSport?.setCompoundDrawablesWithIntrinsicBounds(draw, 0, 0, 0)
            }

        }

    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): AgendaResultadoSectionViewHolder {
            // Passing false for attachToRoot leaves attaching the view to the RecyclerView, while
            // still letting the parent supply layout params.
            return AgendaResultadoSectionViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.resultados_agenda_section, viewGroup, false)
            )
        }
    }

}
