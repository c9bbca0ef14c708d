/*
 * Binds one cycling classification row from a Ciclista. The type passed to onBind decides which
 * statistic fills the value column and whether the team column is shown. onCreate inflates the row
 * layout. onBind always shows the container, shades it by position, and writes place and name
 * before filling the type-specific cells.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista

class ClassificationCyclingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val container: View? = itemView.findViewById(R.id.clasificacion_ciclismo_item_container)
    private val lbPlace: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_puesto)
    private val lbTeam: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_equipo)
    private val lbPoints: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_tiempos)
    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_nombre)

    companion object {
        fun onCreate(viewGroup: ViewGroup): ClassificationCyclingViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val itemView = inflater.inflate(R.layout.clasificacion_ciclismo_item, viewGroup, false)
            return ClassificationCyclingViewHolder(itemView)
        }
    }

    fun onBind(position: Int, cyclist: Ciclista, typeClassificationView: ClassificationCyclingSectionViewHolder.Companion.TypeClassification) {
        container?.visibility = View.VISIBLE
        // Shading here is the reverse of the other standings holders: even positions get bg2, so
        // position 0 uses bg2 and position 1 uses bg1.
        container?.setBackgroundColor(ContextCompat.getColor(itemView.context,
            if (position % 2 == 0) R.color.item_classification_bg2 else R.color.item_classification_bg1))
        lbPlace?.text = cyclist.statistics.place
        lbName?.text = cyclist.nombre
        when (typeClassificationView) {
            // POINTS and TIME both show the team name and differ only in whether points or time
            // fill the value column.
            ClassificationCyclingSectionViewHolder.Companion.TypeClassification.POINTS -> {
                lbTeam?.text = cyclist.team.nombre
                lbPoints?.text = cyclist.statistics.points
            }
            ClassificationCyclingSectionViewHolder.Companion.TypeClassification.TIME -> {
                lbTeam?.text = cyclist.team.nombre
                lbPoints?.text = cyclist.statistics.time
            }
            // TEAM hides the team column and shows the time, while the name view still receives
            // cyclist.nombre from above.
            ClassificationCyclingSectionViewHolder.Companion.TypeClassification.TEAM -> {
                lbTeam?.visibility = View.GONE
                lbPoints?.text = cyclist.statistics.time
            }
        }
    }

}
