/*
 * Fills the title block of a detail page from an ElementTitulo plus the CMSItem it belongs to; the
 * two factory methods differ only in the layout they inflate. Binding sets the HTML title and
 * shows or hides the section label according to cintillo. For NoticiaItem and AlbumItem only, it
 * then applies special-item white styling, channel fonts and colours from MenuConfiguration, and a
 * label colour for live items. Each later step can override colours set by an earlier one.
 */
package com.gi.elmundo.main.holders.noticias

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.datatypes.noticias.DirectoNoticiaItem
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder
import java.util.Locale

class TituloCMSItemViewHolder private constructor(itemView: View) : TituloViewHolder(itemView) {
  private val mTextAntetitulo = itemView.findViewById<TextView>(R.id.antetitulo_tv)
  private val mTitleContainer = itemView.findViewById<View>(R.id.noticia_title_container)
  /**
   * Always false, so any resizing the base class gates on this check is off for titles.
   */
  override fun hasToResizeTextSize(): Boolean {
    return false
  }

  fun onBindViewHolderTitle(item: CMSCell, cmsItem: CMSItem) {
    val titulo = item as ElementTitulo
    mTitleText?.text = Html.fromHtml(titulo.titulo)
    if (!TextUtils.isEmpty(titulo.cintillo)) {
      mSectionText?.visibility = View.VISIBLE
      // The label is upper-cased for most sections and lower-cased when Utils.isYodonaSection
      // holds, in both cases using the device locale.
      if (!Utils.isYodonaSection(cmsItem.sectionId)) {
        mSectionText?.text = Html.fromHtml(
          (titulo.cintillo).uppercase(
            Locale.getDefault()
          )
        )
      } else {
        mSectionText?.text = Html.fromHtml(
          (titulo.cintillo).lowercase(
            Locale.getDefault()
          )
        )
      }
    } else {
      // GONE also removes the label's space from the layout.
      mSectionText?.visibility = View.GONE
    }

    if (cmsItem is NoticiaItem || cmsItem is AlbumItem) {
      val isChannel = MenuConfiguration.isChannel(cmsItem.sectionId)
      if (cmsItem is NoticiaItem) {
        // A non-empty antetitulo gets a bullet and two spaces in front, e.g. "Crisis" becomes "•
        // Crisis"; otherwise the text is cleared.
        mTextAntetitulo?.text =
          if (TextUtils.isEmpty(cmsItem.antetitulo)) ""
          else String.format("\u2022  %s", cmsItem.antetitulo)
        // Special styling is skipped for channel sections, which get their own colours below.
        if (cmsItem.isSpecial && !isChannel) {
          mTitleContainer?.setBackgroundResource(R.color.special_title_container_bg)
          val viewById = mTitleContainer?.findViewById<View>(R.id.margin_special_title)
          viewById?.visibility = View.VISIBLE
          mSectionText?.setTextColor(Color.WHITE)
          mTitleText?.setTextColor(Color.WHITE)
          mTextAntetitulo?.setTextColor(Color.WHITE)
        }
      }
      if (isChannel) {
        val colorRes: Int
        val fontRes: Int
        // The first matching channel check wins; a channel that matches none falls back to
        // titulo_item_section_text with valencia_bold.
        if (MenuConfiguration.isMetropoli(cmsItem.sectionId)) {
          colorRes = R.color.channel_metropoli
          fontRes = R.font.alfa_slab_one_regular
        } else if (MenuConfiguration.isLOC(cmsItem.sectionId)) {
          colorRes = R.color.channel_loc
          fontRes = R.font.valencia_bold
        } else if (MenuConfiguration.isYO(cmsItem.sectionId)) {
          // All-caps is turned off only on a visible label, so a hidden one keeps its layout
          // setting.
          if (mSectionText.visibility == View.VISIBLE) {
            mSectionText.setAllCaps(false)
          }
          colorRes = R.color.title_txt_yodona
          fontRes = R.font.juana_semibold
        } else if (MenuConfiguration.isViajes(cmsItem.sectionId)) {
          colorRes = R.color.channel_viaje
          fontRes = R.font.valencia_medium
        } else {
          colorRes = R.color.titulo_item_section_text
          fontRes = R.font.valencia_bold
        }
        mTitleText?.typeface = ResourcesCompat.getFont(context, fontRes)
        val sectionText = sectionText
        sectionText?.setTextColor(ContextCompat.getColor(context, colorRes))
      }
      // Runs after the channel branch, so for a DirectoNoticiaItem this label colour replaces any
      // channel colour.
      if (cmsItem is DirectoNoticiaItem) {
        val sectionText = sectionText
        sectionText?.setTextColor(ContextCompat.getColor(context, R.color.narracion_directo_hora_txt))
      }
    }
  }

  companion object {
    @JvmStatic
    fun onCreateViewHolderTitle(viewGroup: ViewGroup): TituloViewHolder {
      val view = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.noticia_detail_title_cell, viewGroup, false)
      return TituloCMSItemViewHolder(view)
    }

    @JvmStatic
    fun onCreateViewHolderTitleYO(viewGroup: ViewGroup): TituloViewHolder {
      val view = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.noticia_detail_title_cell_yodona, viewGroup, false)
      return TituloCMSItemViewHolder(view)
    }
  }
}
