/*
 * Renders a news item's subtitle block by inflating one row for each entry of an ElementSubTitulos
 * into the inherited mSubtitleContainer. The section id given at creation picks the row layout,
 * the lead-in colour and the link colour through Utils.isYodonaSection and MenuConfiguration. Each
 * row shows an optional bold lead-in before the HTML title. Rows that have a link pass clicks to
 * the listener's onSubtituloClick.
 */
package com.gi.elmundo.main.holders.noticias

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.celltype.ElementSubTitulos
import com.ue.projects.framework.uecoreeditorial.holders.noticias.SubTitulosViewHolder
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment

class SubtitulosCMSItemViewHolder private constructor(
  itemView: View,
  private val mSeccion: String
) : SubTitulosViewHolder(itemView) {
  /**
   * Sections for which Utils.isYodonaSection is true use a fixed colour, and others take the
   * section's link colour from MenuConfiguration; each row's text uses the result as a colour
   * state list.
   */
  override fun getHighlightColorResource(): Int {
    return if (Utils.isYodonaSection(mSeccion)) R.color.subtitulo_text_yo
    else MenuConfiguration.getColorLinkBySection(mSeccion)
  }

  override fun onBindViewHolderSubTitle(
    position: Int,
    item: CMSCell,
    listener: UECMSItemDetailFragment.OnCMSHolderActionListener?
  ) {
    val titulos = item as ElementSubTitulos
    // Nothing is drawn when the container or the subtitle list is null; rows are only appended
    // here, never removed.
    if (mSubtitleContainer != null) {
      val subtitulos = titulos.subtitulos
      if (subtitulos != null) {
        for (subtitulo in subtitulos) {
          val listItemView: View = if (Utils.isYodonaSection(mSeccion)) {
            LayoutInflater
              .from(mSubtitleContainer.context)
              .inflate(com.gi.elmundo.main.R.layout.noticia_detail_subtitulo_cell_item_yodona, null)
          } else {
            LayoutInflater
              .from(mSubtitleContainer.context)
              .inflate(com.gi.elmundo.main.R.layout.noticia_detail_subtitulo_cell_item, null)
          }
          val tv = listItemView.findViewById<TextView>(R.id.ue_cms_item_detail_subtitle)
          // LinkMovementMethod makes links inside the HTML title clickable.
          tv?.movementMethod = LinkMovementMethod.getInstance()
          if (subtitulo.cintillo != null && !TextUtils.isEmpty(subtitulo.cintillo)) {
            // Ensures the lead-in ends with a full stop and a space: "Madrid" and "Madrid." both
            // become "Madrid. ".
            val cintillogue = (if (!subtitulo.cintillo!!.endsWith(".")) "${subtitulo.cintillo}. " else "${subtitulo.cintillo} ")
            val span = SpannableString(cintillogue)
            if (Utils.isYodonaSection(mSeccion)) {
              span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.cintillo_text_yo)),
                0, span.length, 0
              )
            } else {
              span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, com.gi.elmundo.main.R.color.ue_negro)),
                0, span.length, 0
              )
            }
            // The colour and bold spans cover only the lead-in; the appended title keeps its own
            // HTML styling.
            span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, 0)
            tv?.text = span
            tv?.append(Html.fromHtml(subtitulo.title))
          } else {
            tv?.text = Html.fromHtml(subtitulo.title)
          }
          // Resizing adds getTextSizeMod, converted from sp to pixels, to the base subtitle size,
          // and it is skipped for sections flagged by isYodonaSection.
          if (hasToResizeTextSize() && !Utils.isYodonaSection(mSeccion)) {
            tv?.setTextSize(
              TypedValue.COMPLEX_UNIT_PX,
              (SubTitulosViewHolder.initialSubtituloTextFontSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(
                tv.context,
                SubTitulosViewHolder.getTextSizeMod()
              )).toFloat()
            )
          }
          mSubtitleContainer.addView(listItemView)
          tv?.setTextColor(ContextCompat.getColorStateList(context, highlightColorResource))
          // TextUtils.isEmpty is true for a null link too, and in that case the listener is
          // cleared so the row has no click handling.
          if (!TextUtils.isEmpty(subtitulo.link)) {
            tv?.setOnClickListener { listener?.onSubtituloClick(subtitulo.link) }
          } else {
            tv?.setOnClickListener(null)
          }
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun onCreateViewHolderSubTitle(viewGroup: ViewGroup, sectionId: String): SubTitulosViewHolder {
      // This view is the outer cell; the rows for each subtitle are inflated into it later, in
      // onBindViewHolderSubTitle.
      val view = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.noticia_detail_subtitulo_cell, viewGroup, false)
      return SubtitulosCMSItemViewHolder(view, sectionId)
    }
  }
}
