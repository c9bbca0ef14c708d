/*
 * Binds the comments button cell of a news detail list and labels it with a comment count. Button
 * tint and text colour are chosen once from sectionId when the holder is built. For a CMS cell,
 * the count comes from the listener if it already has one. Otherwise a GET request fetches it, and
 * a numeric reply is shown and handed back to the listener through updateNumComments. A second
 * bind path serves live-event CommentariesButtonView items, whose button opens their commentaries
 * URL.
 */
package com.gi.elmundo.main.holders.noticias

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.gi.elmundo.main.R
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.CommentariesButtonView

class CommentsViewHolder(itemView: View,
                         val sectionId: String?) : UEViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreateViewHolder(viewGroup: ViewGroup, sectionId: String?): RecyclerView.ViewHolder {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.noticia_detail_comentarios_cell,
                    viewGroup, false)
            return CommentsViewHolder(v, sectionId)
        }
    }

    /**
     * If the layout lacks this container, onBindViewHolderComments does nothing at all, not even
     * colouring or click handling.
     */
    private val container: View? = itemView.findViewById(R.id.noticia_detail_comments_cell_container)

    private val btnComments: Button? = itemView.findViewById(R.id.boton_principal_comentar)

    /**
     * The first matching section wins; there is no Metropoli branch here, so Metropoli gets its
     * own background below but the default text colour.
     */
    private val textColorBtn: Int =
        if (MenuConfiguration.isViajes(sectionId))
            R.color.text_comment_viaje
        else if (MenuConfiguration.isLOC(sectionId))
            R.color.text_comment_loc
        else if (MenuConfiguration.isYO(sectionId))
            R.color.text_comment_yo
        else
            R.color.text_comment_default

    private val bgColorBtn: Int =
        if (MenuConfiguration.isViajes(sectionId))
            R.color.bg_btn_comment_viaje
        else if (MenuConfiguration.isLOC(sectionId))
            R.color.bg_btn_comment_loc
        else if (MenuConfiguration.isMetropoli(sectionId))
            R.color.bg_btn_comment_metropoli
        else if (MenuConfiguration.isYO(sectionId))
            R.color.bg_btn_comment_yo
        else
            R.color.bg_btn_comment_default

    /**
     * Binds a CMS comments cell: applies colours and clicks, then either shows a known count right
     * away or shows the cell only once the network request succeeds.
     */
    fun onBindViewHolderComments(item: CMSCell?, listener: CommentsCMSItem.OnCommentsItemListener?) {
        container?.let {
            // Reapplied on every bind because holders are reused across rows.
            btnComments?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, bgColorBtn))
            btnComments?.setTextColor(ContextCompat.getColor(context, textColorBtn))
            it.setOnClickListener {
                listener?.onItemClickListener()
            }
            btnComments?.setOnClickListener {
                listener?.onItemClickListener()
            }

            val numComments: String? = listener?.getNumComments()
            // Any cell that is not a CommentsCMSItem leaves link and idNew null, which still leads
            // to a request.
            val itemComment: CommentsCMSItem? = item as? CommentsCMSItem

            val urlVolley = Utils.replacementUrlComments(itemComment?.link,
                    itemComment?.idNew, "https://www.news.example/apps/numero_comentarios.html?e=1&noticia=%s",
                    false, null)

            // The count is only requested when the listener does not have it yet
            if (numComments.orEmpty().isNotEmpty() || itemComment?.idNew?.isEmpty() == true) {
                it.visibility = View.VISIBLE
                btnComments?.text = buildCommentsText(numComments)
                return
            }

            VolleyConnection.getInstance(context).createGetRequest(urlVolley, true,
                    object : VolleyConnectionListener {
                        override fun onSuccess(response: String) {
                            container?.visibility = View.VISIBLE
                            // A non-numeric reply such as "abc" becomes an empty string, so the
                            // label falls back and the listener stores an empty count.
                            val nombreComentarios = if (response.isNotEmpty() && TextUtils.isDigitsOnly(response))
                                response else ""
                            btnComments?.text = buildCommentsText(nombreComentarios)
                            listener?.updateNumComments(nombreComentarios)
                        }

                        override fun onError(error: VolleyError) {
                            // On failure the whole cell is hidden rather than left with a stale
                            // label.
                            container?.visibility = View.GONE
                        }
                    })
        }
    }

    /**
     * Chooses the label: "5" gives the count text, while null, empty, non-digit or "0" give the
     * generic comment text.
     */
    private fun buildCommentsText(nComments: String?) : String {
        return if(nComments != null && nComments.isNotEmpty() && TextUtils.isDigitsOnly(nComments)
                && Integer.valueOf(nComments) > 0)
            context.getString(R.string.ver_comments_text, nComments)
        else
            context.getString(R.string.comentar_ver_comentarios_text)
    }

    /**
     * Binds a live-event button: colours are applied only when the container exists, and text and
     * click only when item is non-null; a null commentariesNumber is formatted as an empty string.
     */
    fun onBindViewHolder(item: CommentariesButtonView?, listener: CommentsCMSItem.OnCommentsItemListener?) {
        container?.let {
            btnComments?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, bgColorBtn))
            btnComments?.setTextColor(ContextCompat.getColor(context, textColorBtn))
        }

        item?.let{ commentariesButtonView ->
            btnComments?.text = context.getString(R.string.ver_comments_text, commentariesButtonView.commentariesNumber ?: "")
            btnComments?.setOnClickListener {
                // Called before the callback so a rapid second tap does not trigger the action
                // again.
                Utils.preventMultiClick(it)
                listener?.onCommentClick(commentariesButtonView.urlCommentaries)
            }
        }
    }

    /**
     * Nothing to release; listeners and text are overwritten on the next bind.
     */
    override fun recycleHolder() {

    }

    override fun hasToPreload(): Boolean {
        return false
    }
}
