/*
 * Binds one row of a motor classification, with one onBind overload for a rider and one for a
 * team, both using the same inflated layout. Each overload makes the container visible, sets an
 * alternating background and fills the position, name and points. The rider overload also fills
 * team and country and requests a flag image through UEDeportivosManager's connections interface,
 * while the team overload hides the team, country and flag views.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoMotor
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

class ClassificationMotorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val vContainer: View? = itemView.findViewById(R.id.clasificacion_motor_item_container)
    private val lbPost: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_puesto)
    private val lbTeam: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_equipo)
    private val lbPoints: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_puntos)
    private val imgFlag: ImageView? = itemView.findViewById(R.id.clasificacion_motor_item_bandera)
    private val lbCountry: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_pais)
    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_nombre)

    fun onBind(position: Int, rider: Piloto, urlFlags: String) {
        vContainer?.visibility = View.VISIBLE
        // Rider rows put bg2 on even positions, the reverse of the team overload: position 2 gets
        // bg2 here but bg1 in a team row.
        vContainer?.setBackgroundColor(ContextCompat.getColor(itemView.context, if(position % 2 == 0) R.color.item_classification_bg2 else R.color.item_classification_bg1))
        lbPost?.text = rider.estadisticas.puesto ?: ""
        lbName?.text = rider.nombre ?: ""
        lbTeam?.text = rider.equipo.nombre ?: ""
        lbPoints?.text = rider.estadisticas.puntos.toString()
        // The flag is requested only when paisUnificado is non-empty, yet the URL is built from
        // nacionalidad, so urlFlags must be a format string that takes it. If
        // connectionsDataInterface is null, no request is made and the image keeps its current
        // visibility; otherwise the callback hides it on RESULT_FAIL and shows it on any other
        // result.
        if (!rider.paisUnificado.isNullOrEmpty()) {
            val flagUrl = String.format(urlFlags, rider.nacionalidad)
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(flagUrl, imgFlag) { v,result ->
                v?.visibility = if (result == ResultListener.LoadResult.RESULT_FAIL) View.GONE else View.VISIBLE
            }
        } else imgFlag?.visibility = View.GONE
        lbCountry?.text = rider.paisUnificado
    }

    fun onBind(position: Int, team: EquipoMotor) {
        vContainer?.visibility = View.VISIBLE
        vContainer?.setBackgroundColor(ContextCompat.getColor(itemView.context, if(position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2))
        // A null puesto falls back to the raw adapter position, so position 4 shows 4.
        lbPost?.text = team.puesto ?: position.toString()
        lbName?.text = team.nombre ?: ""
        lbPoints?.text = team.puntos.toString()
        lbTeam?.visibility = View.GONE
        lbCountry?.visibility = View.GONE
        imgFlag?.visibility = View.GONE
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup): ClassificationMotorViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.clasificacion_motor_item, viewGroup, false)
            return ClassificationMotorViewHolder(view)
        }
    }
}
