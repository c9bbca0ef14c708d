/*
 * Builds a numbered list of extra-link rows inside one list cell. The companion factory inflates
 * the outer cell, and `onBindViewHolderOtherCMSItems` adds one row per `AdemasItem` to
 * `container`. Each row shows a 1-based number and an HTML title, and a click reports its title
 * and `enlace` to the listener. `recycleHolder` empties the container. Bind only appends rows, so
 * the container has to be emptied before the holder is bound again, or the rows accumulate.
 */
package com.gi.elmundo.main.holders.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

class AditionalCMSItemViewHolder(itemView: View) : UEViewHolder(itemView) {
    /**
     * Nullable because `findViewById` returns null when the layout lacks that id; every use is
     * guarded, so without the container, binding and recycling do nothing.
     */
    private val container: LinearLayout?

    init {
        container = itemView.findViewById(R.id.noticia_detail_aditional_cell_container)
    }

    override fun recycleHolder() {
        container?.removeAllViews()
    }

    fun onBindViewHolderOtherCMSItems(item: CMSCell, listener: AditionalCMSItem.OnAditionalItemListener?) {
        // An unchecked cast: any other `CMSCell` type throws `ClassCastException` here.
        item as AditionalCMSItem
        container?.let { container ->
            val context = container.context
            for (i in item.cmsItems.withIndex()) {
                val aditional: AdemasItem = i.value
                // A null `titulo`, like a null `enlace` below, becomes "", so the listener never
                // receives null strings.
                val title = aditional.titulo ?: ""
                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.noticia_detail_aditional_cell_item, null)
                val labelIndex = itemView?.findViewById<TextView?>(R.id.noticia_detail_aditional_cell_item_number)
                // The index is 0-based, so the third item is labelled "3".
                labelIndex?.text = (i.index + 1).toString()
                val labelTitle = itemView?.findViewById<TextView>(R.id.noticia_detail_aditional_cell_item_text)
                labelTitle?.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                itemView?.setOnClickListener {
                    listener?.onAditionalItemClickListener(it, title, aditional.enlace ?: "")
                }
                itemView?.let { container.addView(it) }
            }
        }
    }

    override fun hasToPreload(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderOtherCMSItem(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val layoutId = R.layout.noticia_detail_aditional_cell
            val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
            val viewHolder = AditionalCMSItemViewHolder(view)

            return viewHolder
        }
    }
}
