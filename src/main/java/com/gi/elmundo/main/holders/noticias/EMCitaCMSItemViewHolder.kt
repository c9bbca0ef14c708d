/*
 * Shows a quotation cell: the parent binds the text, then this class wraps it in curly quotes,
 * renders it as HTML, and applies a section background and font. Layout inflation goes only
 * through the companion factory because the constructor is private.
 */
package com.gi.elmundo.main.holders.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CitaCellViewHolder

class EMCitaCMSItemViewHolder private constructor(itemView: View, private val mSection: String?) : CitaCellViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreateViewHolderCitaCell(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_cell_cita, viewGroup, false)
            return EMCitaCMSItemViewHolder(v, sectionId)
        }
    }

    private val mContainer: LinearLayout? = itemView.findViewById(R.id.cita_container)

    override fun onBindCitasViewHolder(position: Int, item: CMSCell) {
        super.onBindCitasViewHolder(position, item)
        mTextView?.let {
            // toString drops any spans the parent set, and the rebuilt string is parsed as HTML
            // below.
            var cita = it.text.toString()

            // Only a leading straight double quote counts as already quoted: Hola becomes “Hola”,
            // while "Hola" stays unchanged.
            if(!cita.startsWith("\"")){
                cita = "&ldquo;$cita"
            }

            if(!cita.endsWith("\"")){
                cita += "&rdquo;"
            }

            it.text = HtmlCompat.fromHtml(cita, HtmlCompat.FROM_HTML_MODE_LEGACY)

            mContainer?.setBackgroundResource(MenuConfiguration.getComponentBackground(mSection))

            it.typeface = ResourcesCompat.getFont(context, getFont())
        }
    }

    /**
     * Checked in order Viajes, YO, Metropoli, so the first match wins and every other section gets
     * the default bold font.
     */
    private fun getFont(): Int {
        return if (MenuConfiguration.isViajes(mSection)) {
            R.font.valencia_medium
        } else if(MenuConfiguration.isYO(mSection)){
            R.font.valencia_bold
        } else if (MenuConfiguration.isMetropoli(mSection)) {
            R.font.alfa_slab_one_regular
        } else{
            R.font.mundo_bold
        }
    }
}
