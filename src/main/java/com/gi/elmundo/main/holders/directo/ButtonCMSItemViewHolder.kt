/*
 * Renders a CMS button cell. The companion onCreate inflates the button layout and wraps it in
 * this holder. onBindViewHolderButtonCMSItems then paints the card and label from a
 * UEButtonCMSItem and forwards taps along with the button's text. Cells of any other type leave
 * the views unchanged.
 */
package com.gi.elmundo.main.holders.directo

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

import kotlin.jvm.JvmStatic

class ButtonCMSItemViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {

    private val buttonContainer: CardView?
    private val btnTextView: TextView?

    init {
        buttonContainer = itemView.findViewById(R.id.button_bg_view)
        btnTextView = itemView.findViewById(R.id.button_text_view)
    }

    /**
     * Does nothing unless item is a UEButtonCMSItem, and a null item fails that check too. Each
     * view is nullable, so a view missing from the layout just skips its own call.
     */
    fun onBindViewHolderButtonCMSItems(item: CMSCell?, listener: OnButtonCMSClickListener?) {
        if (item is UEButtonCMSItem) {
            // bgColor and textColor go through ContextCompat.getColor, so they are color resource
            // ids rather than color values.
            buttonContainer?.setCardBackgroundColor(ContextCompat.getColor(context, item.bgColor))
            btnTextView?.setTextColor(ContextCompat.getColor(context, item.textColor))
            btnTextView?.setText(item.getText())
            // Each rebind replaces the previous click listener. The text is read when the tap
            // happens, and a null listener makes the tap do nothing.
            buttonContainer?.setOnClickListener {
                if (listener != null) listener.onButtonCMSClickListener(
                    item.getText()
                )
            }
        }
    }

    override fun recycleHolder() {}
    override fun hasToPreload(): Boolean = true

    companion object {

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup) : RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_button_cell, viewGroup, false)
            return ButtonCMSItemViewHolder(v)
        }
    }
}
