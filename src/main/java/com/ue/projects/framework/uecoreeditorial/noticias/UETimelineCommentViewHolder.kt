/*
 * Binds one timeline comment into a row: HTML text with links stripped, the hour taken from the
 * comment's time, and a separator below every row except the last. The comment list is fixed at
 * construction and bind picks an entry by adapter position, so the position must be a valid index
 * into that list.
 */
package com.ue.projects.framework.uecoreeditorial.noticias

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecmsparser.datatypes.noticia.TimelineComment
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.utils.DateUtils
import com.ue.projects.framework.uecoreeditorial.utils.removeHtmlLink

class UETimelineCommentViewHolder(
    itemView: View,
    private val comments: List<TimelineComment>
) : RecyclerView.ViewHolder(itemView) {

    private val tvComment: TextView = itemView.findViewById(R.id.tv_comment)
    private val tvHora: TextView = itemView.findViewById(R.id.tv_hour)
    private val viewSeparator: View = itemView.findViewById(R.id.comment_separator)

        /**
         * Fills the views of the holder passed in, which need not be this one. For three comments,
         * positions 0 and 1 are NORMAL and show the separator, while position 2 is LAST and hides
         * it.
         */
        fun bind(viewHolder: UETimelineCommentViewHolder, position: Int) {
            val comment = comments[position]
            when(getCommentType(position, comments)){
                CommentType.UNIQUE,
                CommentType.LAST -> {
                    loadComment(viewHolder, comment)
                    hideSeparator(viewHolder)
                }
                CommentType.NORMAL -> {
                    loadComment(viewHolder, comment)
                    showSeparator(viewHolder)
                }
            }

        }

    private fun loadComment(viewHolder: UETimelineCommentViewHolder, comment: TimelineComment) {
        viewHolder.tvComment.text = HtmlCompat.fromHtml(comment.text.toString().removeHtmlLink(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewHolder.tvHora.text = DateUtils.mapCompleteDateToHour(comment.time)
        // A tap on the row is forwarded to performClick on the view two parents up, when that
        // parent is a View.
        viewHolder.itemView.setOnClickListener { (it?.parent?.parent as? View)?.performClick() }
    }

    private fun showSeparator(viewHolder: UETimelineCommentViewHolder) {
        viewHolder.viewSeparator.visibility = View.VISIBLE
    }

    private fun hideSeparator(viewHolder: UETimelineCommentViewHolder) {
        viewHolder.viewSeparator.visibility = View.GONE
    }

    /**
     * The size check comes first, so a single comment is UNIQUE even though it is also the last;
     * both cases hide the separator the same way.
     */
    private fun getCommentType(position: Int, comments: List<TimelineComment>): CommentType {
        return when {
            comments.size == 1 -> CommentType.UNIQUE
            position == comments.size - 1 -> CommentType.LAST
            else -> CommentType.NORMAL
        }
    }

}
