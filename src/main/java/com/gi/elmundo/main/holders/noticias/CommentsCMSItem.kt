/*
 * A cell carrying `idNew` and `link`, with a listener interface for reading, updating and clicking
 * its comment count.
 */
package com.gi.elmundo.main.holders.noticias

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell

class CommentsCMSItem(val idNew: String?, val link: String?) : CMSCell() {

    interface OnCommentsItemListener {
        fun updateNumComments(numComments: String?)
        fun onCommentClick(url: String?)
        fun getNumComments(): String?
        fun onItemClickListener()
    }
}
