package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTriton
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.utils.inflate

/**
 * Triton audio player of a detail: the player page of the element (its url) shown in the web view
 * of the cell, like any other web content.
 */
open class TritonCellViewHolder(itemView: View) : WebViewCellViewHolder(itemView) {

    companion object {
        fun onCreateViewHolderWebViewCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder {
            return TritonCellViewHolder(requireNotNull(viewGroup).inflate(R.layout.ue_cell_webview))
        }
    }

    /** A Triton element is loaded from its url; other web content as the base cell does. */
    override fun loadContent(item: CMSCell?, provider: String?) {
        if (item is ElementTriton) {
            if (!item.url.isNullOrEmpty()) {
                loadWebview(ElementWebView(contentUrl = item.url))
            }
        } else {
            super.loadContent(item, provider)
        }
    }
}
