/*
 * Recycler view holder that shows the titulo of an ArbitroVista as compact-mode HTML in one
 * TextView. Instances come only from the onCreate factory, which inflates narracion_header_section
 * without attaching it to the parent; onBind then fills the text.
 */
package com.gi.elmundo.main.holders.narracion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.ArbitroVista

class ArbitroViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {
    private val lbInfo : TextView? = itemView.findViewById(R.id.narracion_autor)

    fun onBind(sectionObject : Any?) {

        // Any other object, including null, leaves the previously bound text in place.
        if (sectionObject is ArbitroVista) {

            lbInfo?.let {
                // A null titulo renders as empty text.
                it.text = HtmlCompat.fromHtml(sectionObject.titulo ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    override fun recycleHolder() {

    }

    override fun hasToPreload(): Boolean = true
    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): ArbitroViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.narracion_header_section, viewGroup, false)
            return ArbitroViewHolder(view)
        }
    }

}
