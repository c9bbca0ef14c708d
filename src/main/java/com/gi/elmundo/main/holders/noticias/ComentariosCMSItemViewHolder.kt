/*
 * Renders the comments call-to-action cell of an article detail list, with button colors chosen
 * per section. The factory inflates the layout and passes in the section id. The text and
 * background color resources are picked from that id once, when the holder is constructed. Binding
 * then applies those colors and routes taps on both the container and the button to the same
 * listener callback. The item argument given to bind is never read.
 */
package com.gi.elmundo.main.holders.noticias

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder

import kotlin.jvm.JvmStatic

class ComentariosCMSItemViewHolder private constructor(itemView: View, val sectionId: String?) :
    UEViewHolder(itemView) {
    private val comentariosContainer: View?
    private val btnComments: Button?
    private val textColorBtn: Int =
        if (MenuConfiguration.isViajes(sectionId)) {
            R.color.text_comment_viaje
        } else if (MenuConfiguration.isLOC(sectionId)) {
            R.color.text_comment_loc
        } else if (MenuConfiguration.isYO(sectionId)) {
            R.color.text_comment_yo
        } else R.color.text_comment_default
    /**
     * This follows the same first-match chain as the text color, plus a Metropoli branch. For
     * example, a section matching both isLOC and isMetropoli gets the LOC background.
     */
    private val bgColorBtn: Int =
        if (MenuConfiguration.isViajes(sectionId)) {
            R.color.bg_btn_comment_viaje
        } else if (MenuConfiguration.isLOC(sectionId)) {
            R.color.bg_btn_comment_loc
        } else if (MenuConfiguration.isMetropoli(sectionId)) {
            R.color.bg_btn_comment_metropoli
        } else if (MenuConfiguration.isYO(sectionId)) {
            R.color.bg_btn_comment_yo
        } else R.color.bg_btn_comment_default

    fun onBindViewHolderComentariosCMSItems(
        item: CMSCell?,
        listener: ComentariosCMSItem.OnComentariosItemListener?
    ) {
        // When the container is absent from the layout, nothing is bound, including the button's
        // colors and its tap.
        if (comentariosContainer != null) {
            btnComments?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, bgColorBtn))
            btnComments?.setTextColor(ContextCompat.getColor(context, textColorBtn))
            // Tapping either the whole cell or the button fires the same
            // onComentariosItemClickListener call.
            comentariosContainer.setOnClickListener {
                listener?.onComentariosItemClickListener()
            }
            btnComments?.setOnClickListener {
                listener?.onComentariosItemClickListener()
            }
        }
    }

    override fun recycleHolder() {}
    override fun hasToPreload(): Boolean = false

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the color
     * fields are set. Those fields use only sectionId, so the order has no effect here.
     */
    init {
        comentariosContainer =
            itemView.findViewById(R.id.noticia_detail_comments_cell_container)
        btnComments = itemView.findViewById(R.id.boton_principal_comentar)
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderComentariosCMSItem(
            viewGroup: ViewGroup,
            sectionId: String?
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val v = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.noticia_detail_comentarios_cell,
                viewGroup, false
            )
            return ComentariosCMSItemViewHolder(v, sectionId)
        }
    }
}
