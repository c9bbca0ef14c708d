/*
 * Builds and fills the footer row of a ratings list shown in a RecyclerView. The companion factory
 * inflates the layout and looks up the row's views. Each bind then picks a footer message by
 * ViewType and hides some views for certain types.
 */
package com.gi.elmundo.main.fragments.marcadores.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.R

/**
 * The private constructor means holders are made only through onCreate.
 */
class RatingsFooterViewHolder private constructor(val mContext: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val lbMessage: TextView? = itemView.findViewById(R.id.rating_footer__lb__message)
    private val lbAutoresValue: TextView? = itemView.findViewById(R.id.rating_footer__autores_container)
    private val lbAutores: TextView? = itemView.findViewById(R.id.rating_footer__lb_autores)
    private val lbMessageImg: ImageView? = itemView.findViewById(R.id.rating_footer__lb__image)

    /**
     * The exhaustive when yields the message resource and, as a side effect, hides views:
     * UNIVERSITY hides both author views, MASTER and MASTER_ONLINE hide the image, and GRADE hides
     * nothing.
     */
    fun onBind(viewType: ViewType) {

        var textAuthorRatings = R.string.footer_authors_ranking
        var textResourceId = when(viewType) {
            ViewType.UNIVERSITY -> {
                lbAutoresValue?.visibility = View.GONE
                lbAutores?.visibility = View.GONE
                R.string.ratting_footer_university
            }
            ViewType.GRADE -> {
                R.string.ratting_footer_grade
            }
            ViewType.MASTER -> {
                lbMessageImg?.visibility = View.GONE
                R.string.ratting_footer_master
            }
            ViewType.MASTER_ONLINE -> {
                lbMessageImg?.visibility = View.GONE
                R.string.ratting_footer_master_online
            }
        }

        // With a null context, both texts are set to null.
        lbMessage?.text = mContext?.getString(textResourceId)
        // The author text is the same for every type, including UNIVERSITY, where that view is
        // hidden.
        lbAutoresValue?.text = mContext?.getString(textAuthorRatings)
    }

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RatingsFooterViewHolder {
            val mContext = viewGroup.context
            // attachToRoot is false because the RecyclerView attaches the row itself, while the
            // parent still supplies its layout params.
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.rating_footer, viewGroup, false)
            return RatingsFooterViewHolder(mContext, itemView)
        }
    }
}
