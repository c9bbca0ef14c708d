/*
 * Adds section-specific styling to the framework album image cell. Creation picks the Yodona
 * layout when the framework reports the YO section. Binding lets the parent fill the views first,
 * then colours the divider by section, re-parses the title as HTML and sets the description with
 * clickable links. In the Yodona section, a missing title view or an empty description hides the
 * content divider.
 */
package com.gi.elmundo.main.holders.noticias

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAlbum
import com.ue.projects.framework.uecoreeditorial.holders.albumes.AlbumImagenViewHolder
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment

class EMAlbumImagenViewHolder(itemView: View?, val sectionId: String) : AlbumImagenViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreateViewHolderAlbumImagen(viewGroup: ViewGroup, sectionId: String): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(viewGroup.context).inflate(
                if (com.ue.projects.framework.uecoreeditorial.utils.Utils.isYO(sectionId)) R.layout.ue_cell_album_yodona else R.layout.ue_cell_album,
                viewGroup, false
            )
            return EMAlbumImagenViewHolder(v, sectionId)
        }
    }

    private val divider: View? = itemView?.findViewById(R.id.ue_album_divider_item)

    private val dividerAlbumContent: View? = itemView?.findViewById(R.id.album_detail_cell_item_divider)

    /**
     * super must run first because the title and description steps below read and rewrite what it
     * set.
     */
    override fun onBindViewHolderAlbumImagen(position: Int, item: CMSCell, numeroMultimediaImagenes: Int,
                                             hasShare: Boolean, mListener: UECMSItemDetailFragment.OnCMSHolderActionListener?, showPagination: Boolean) {
        super.onBindViewHolderAlbumImagen(position, item, numeroMultimediaImagenes, hasShare, mListener, showPagination)

        divider?.setBackgroundResource(MenuConfiguration.getColorBySection(sectionId, null))

        title?.let {
            // Re-parses the plain text the parent already set, so any spans the parent applied are
            // lost and HTML tags in that text get rendered.
            it.text = Html.fromHtml(it.text.toString())
        } ?: run {
            if(Utils.isYodonaSection(sectionId)){
                title?.visibility = View.GONE
                dividerAlbumContent?.visibility = View.GONE
            }
        }

        // Throws ClassCastException if the cell is not an ElementAlbum, so callers must bind only
        // album elements here.
        val multimediaImagen = (item as ElementAlbum).multimediaImagen
        val description = multimediaImagen?.description

        if (!TextUtils.isEmpty(description) && descripcion != null) {
            descripcion?.let {
                it.movementMethod = LinkMovementMethod.getInstance()
                it.linksClickable = true
                com.ue.projects.framework.uecoreeditorial.utils.Utils.customSetText(context as Activity, description, it)
                // Outside Yodona, the size in pixels is initialTitleFontSize plus getTextSizeMod
                // converted from sp with the title's context.
                if(hasToResizeTextSize() && !Utils.isYodonaSection(sectionId)){
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, AlbumImagenViewHolder.initialTitleFontSize +
                            com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(title.context, AlbumImagenViewHolder.getTextSizeMod()))
                }
            }
        } else if(Utils.isYodonaSection(sectionId)) {
            descripcion?.visibility = View.GONE
            dividerAlbumContent?.visibility = View.GONE
        }
    }
}
