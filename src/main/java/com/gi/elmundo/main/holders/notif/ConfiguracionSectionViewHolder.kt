/*
 * Row holder that shows one section title in a list: onCreate inflates the section layout and
 * wraps it in a holder, and onBind writes the given name into the title view.
 */
package com.gi.elmundo.main.holders.notif

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

class ConfiguracionSectionViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): ConfiguracionSectionViewHolder {
            val context = viewGroup.context
            val inflater = LayoutInflater.from(context)
            val view =
                inflater.inflate(R.layout.servicio_notif_section, viewGroup, false)
            return ConfiguracionSectionViewHolder(view)
        }
    }

    private val mNombreTv: TextView = itemView.findViewById(R.id.configuracion_section_title)

    override fun hasToPreload(): Boolean {
        return true
    }

    override fun recycleHolder() {}

    fun onBind(nombre: String) {
        mNombreTv.text = nombre
    }
}
