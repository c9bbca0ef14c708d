/*
 * Binds the header row of a motor classification: onCreate inflates the header layout and onBind
 * sets its labels for either a rider table or a team table.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R

class ClassificationMotorSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_header_nombre)
    private val lbCountry: TextView? = itemView.findViewById(R.id.clasificacion_motor_item_header_pais)

    /**
     * For riders the name column gets the rider header text and the country column is shown; for
     * teams it gets the team header text and the country column is removed with GONE.
     */
    fun onBind(isRider: Boolean) {
        lbName?.text = itemView.context.getString(if (isRider) R.string.directo_motor_piloto_header else R.string.directo_motor_equipo_header)
        lbCountry?.visibility = if (isRider) View.VISIBLE else View.GONE
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup): ClassificationMotorSectionViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.clasificacion_motor_item_header, viewGroup, false)
            return ClassificationMotorSectionViewHolder(view)
        }
    }
}
