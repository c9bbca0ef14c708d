/*
 * Header row of a cycling classification table whose column titles depend on the classification
 * type. The init block reads the layout's header texts and team-column visibility once. onBind
 * restores these before applying the type's overrides, so a holder reused across types never keeps
 * another type's headers. Instances come from onCreate, which inflates the header layout.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R

class ClassificationCyclingSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val lbPointsHeader: TextView?
    private val lbNameHeader: TextView?
    private val lbTeamHeader: TextView?

    private val defaultPointsHeader: CharSequence?
    private val defaultNameHeader: CharSequence?
    private val defaultTeamVisibility: Int

    /**
     * Each header view is an optional lookup: a layout without it leaves the field null, and every
     * later access skips it through a safe call.
     */
    init {
        lbPointsHeader = itemView.findViewById(R.id.classification_header_points)
        lbNameHeader = itemView.findViewById(R.id.classification_header_name)
        lbTeamHeader = itemView.findViewById(R.id.classification_header_team)
        defaultPointsHeader = lbPointsHeader?.text
        defaultNameHeader = lbNameHeader?.text
        // With no team header the VISIBLE fallback is stored but never applied, because the
        // restore in onBind also goes through a safe call.
        defaultTeamVisibility = lbTeamHeader?.visibility ?: View.VISIBLE
    }

    // *****************************************************************************************************************
    // PUBLIC METHODS
    // *****************************************************************************************************************

    fun onBind(bgColor: Int, typeClassificationView : TypeClassification) {
        itemView.setBackgroundColor(bgColor)

        // Only TEAM and POINTS change the header; TIME keeps the layout's defaults. The layout's
        // visibility and texts are restored first, so a reused holder starts from the defaults.
        lbTeamHeader?.visibility = defaultTeamVisibility
        lbNameHeader?.text = defaultNameHeader
        lbPointsHeader?.text = defaultPointsHeader
        // Example: a holder bound as TEAM hides the team column and renames the name header;
        // rebound as TIME, it shows the team column and the layout's name text again.
        when(typeClassificationView){
            TypeClassification.TEAM -> {
                lbTeamHeader?.visibility = View.GONE
                lbNameHeader?.text = itemView.context.getString(R.string.clasificacion_futbol_equipo_header)
            }
            TypeClassification.POINTS ->
                lbPointsHeader?.text = itemView.context.getString(R.string.directo_motor_puntos_header)

            else -> {}
        }
    }

    // *****************************************************************************************************************
    // COMPANION OBJECT
    // *****************************************************************************************************************

    companion object {

        /**
         * TIME has no branch in onBind and keeps the layout's own headers, while POINTS renames
         * only the points header.
         */
        enum class TypeClassification {
            TIME,
            POINTS,
            TEAM,
        }

        fun onCreate(viewGroup: ViewGroup): ClassificationCyclingSectionViewHolder {
            val context = viewGroup.context
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false, so the RecyclerView attaches the view itself while the parent
            // still supplies its layout params.
            val view = inflater.inflate(R.layout.clasificacion_ciclismo_item_header, viewGroup, false)
            return ClassificationCyclingSectionViewHolder(view)
        }
    }
}
