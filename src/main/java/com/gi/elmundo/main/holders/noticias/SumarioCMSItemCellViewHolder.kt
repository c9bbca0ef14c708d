/*
 * Extends the core summary cell so that its media and quotes are drawn with this app's own
 * holders. Binding first lets the base SumarioCellViewHolder build the summary. It then adds a
 * native YouTube player to sumarioImagenContainer for YouTube videos. Next it parses the body with
 * the application's notice rules and adds one native quote view per ElementCitas to
 * mNativeViewsContainer, hiding the plain text view when any quote is found. The overrides replace
 * the base image view with EMNoticiaImagenViewHolder and make the base YouTube view a no-op.
 */
package com.gi.elmundo.main.holders.noticias

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.holders.noticias.SumarioCellViewHolder
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment

open class SumarioCMSItemCellViewHolder private constructor(private val mSectionId: String?, itemView: View) : SumarioCellViewHolder(itemView) {
    /**
     * The view is looked up once at construction. Because the property is non-null, a layout
     * without this id fails at creation.
     */
    private val mNativeViewsContainer: LinearLayout = itemView.findViewById(R.id.ue_noticia_sumario_native_views_container)

    companion object {
        @JvmStatic
        fun onCreateViewHolderSumarioCell(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.ue_cell_sumario, viewGroup, false)
            return SumarioCMSItemCellViewHolder(sectionId, view)
        }
    }

    fun onBindViewHolderSumarioCell(item: CMSCell, multimedia: CMSCell?, mListener: UECMSItemDetailFragment.OnCMSHolderActionListener?) {
        // The base bind runs first, so the native views below are added after whatever it builds.
        // The final argument is passed as null.
        super.onBindViewHolderSumarioCell(item, multimedia, mSectionId, mListener, null)

        (item as Sumario).let {
            // The is-check already implies a non-null multimedia, so in practice only the type
            // decides. The "youtube" provider match is exact and case-sensitive.
            if ((!TextUtils.isEmpty(it.idMultimedia) || multimedia != null) && multimedia is MultimediaVideo) {
                // Si es Youtube, añadimos la vista nativa de vídeo
                if (TextUtils.equals(multimedia.videoProvider, "youtube")) {
                    val param = ElementYoutube().also { element -> element.videoId = multimedia.id }
                    addYoutubeVideoNativeView(param)
                }
            }

            // This NoticiaItem is used only to split the body into paragraphs and elements with
            // the rules. It is not kept after binding.
            val mBodyNoticia = NoticiaItem()
            val rules = UECoreApplication.getInstance().getNoticeJsonRules(context, false)
            mBodyNoticia.setTextoElements(it.body, rules)

            var hasCita = false
            mBodyNoticia.texto?.let { parrafo ->
                for (paragraph in parrafo) {
                    paragraph?.elements?.let { elementos ->
                        for (element in elementos) {
                            if (element is ElementCitas) {
                                hasCita = true
                                // Quote views are added in body order, one per ElementCitas found
                                // in any paragraph.
                                addCitaView(element as CMSCell?)
                            }
                        }
                    }
                }
            }

            // Si hay vistas de Cita nativas, ocultamos la anterior vista de texto
            if (hasCita && text != null) {
                text.visibility = View.GONE
            }
        }
    }

    override fun addMultimediaImageView(multimedia: CMSCell, mListener: UECMSItemDetailFragment.OnCMSHolderActionListener) {
        // The image holder is created with sumarioImagenContainer as its parent and then appended
        // to it.
        val holder = EMNoticiaImagenViewHolder.onCreateViewHolderImagenCell(sumarioImagenContainer)
        (holder as EMNoticiaImagenViewHolder).onBindViewHolderImagenCell(multimedia, mListener)
        sumarioImagenContainer.addView(holder.itemView)
    }

    /**
     * Because this body is empty, the native player from addYoutubeVideoNativeView is the only
     * YouTube view this holder adds.
     */
    override fun addYoutubeVideoView(multimedia: ElementYoutube, mListener: UECMSItemDetailFragment.OnCMSHolderActionListener) {
        // Para marcar que no añada vista de Youtube
    }

    private fun addYoutubeVideoNativeView(multimedia: ElementYoutube) {
        val holder = EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(sumarioImagenContainer)
        (holder as EMYoutubeCellViewHolder).onBindViewHolderYoutubeNativeCell(multimedia)
        sumarioImagenContainer.addView(holder.itemView)
    }

    private fun addCitaView(cita: CMSCell?) {
        // The holder is created even for a null cita, but it is only bound and attached when the
        // cita is non-null. Position 0 is passed as the bind position.
        val holder = EMCitaCMSItemViewHolder.onCreateViewHolderCitaCell(sumarioImagenContainer, mSectionId) as EMCitaCMSItemViewHolder
        if (cita != null) {
            holder.onBindCitasViewHolder(0, cita)
            mNativeViewsContainer.addView(holder.itemView)
        }
    }
}
