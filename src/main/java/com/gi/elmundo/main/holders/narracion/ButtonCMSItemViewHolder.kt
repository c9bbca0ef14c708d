/*
 * Recycler view holder that renders a UEButtonCMSItem as a coloured card with a text label and
 * reports taps to a listener. The onCreate factory inflates noticia_detail_button_cell unattached
 * and returns the holder typed as RecyclerView.ViewHolder; callers then pass the cell and listener
 * to onBindViewHolderButtonCMSItems.
 */
package com.gi.elmundo.main.holders.narracion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.holders.noticias.UEButtonCMSItem
import com.gi.elmundo.main.interfaces.OnButtonCMSClickListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

class ButtonCMSItemViewHolder private constructor(itemView: View) : UEViewHolder(itemView){

    private val buttonContainer: CardView? = itemView.findViewById(R.id.button_bg_view)
    private val btnTextView: TextView? = itemView.findViewById(R.id.button_text_view)

    override fun recycleHolder() {

    }

    override fun hasToPreload(): Boolean = true

    fun onBindViewHolderButtonCMSItems(item: CMSCell?, listener: OnButtonCMSClickListener?) {
        // Cells of other types, or null, are ignored, so earlier colours, text and click handler
        // stay in place.
        if (item is UEButtonCMSItem) {
            // bgColor and textColor are colour resource IDs resolved through
            // ContextCompat.getColor.
            buttonContainer?.setCardBackgroundColor(ContextCompat.getColor(context, item.bgColor))
            btnTextView?.setTextColor(ContextCompat.getColor(context, item.textColor))
            btnTextView?.setText(item.getText())
            // A tap passes the item's text to the listener, not the item itself.
            buttonContainer?.setOnClickListener {
                listener?.onButtonCMSClickListener(item.getText())
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RecyclerView.ViewHolder =
            ButtonCMSItemViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_button_cell, viewGroup, false)
            )
    }
}
