/*
 * Builds and fills the footer row of a ratings RecyclerView. onCreate inflates rating_footer and
 * keeps the parent's context, then onBind picks a message string for the given ViewType and shows
 * it as HTML. For MASTER and MBA it also changes the icon and makes the whole row open a fixed
 * criteria page.
 */
package com.gi.elmundo.main.fragments.marcadores

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.Utils

class RatingsFooterViewHolder private constructor(val mContext: Context?, itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are looked up once per holder, and the ?. calls below let the layout lack either
     * id.
     */
    private val lbMessage = itemView.findViewById<TextView>(R.id.rating_footer__lb__message)
    private val imgIcon = itemView.findViewById<ImageView>(R.id.rating_footer__img__icon)

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RatingsFooterViewHolder {
            val context = viewGroup.context
            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies layout params.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rating_footer, viewGroup, false)

            return RatingsFooterViewHolder(context, view)
        }
    }

    fun onBind(viewType: ViewType) {
        // The when covers every ViewType, so adding a constant there stops compilation until it
        // gets a message here.
        val resourceMessage = when (viewType) {
            ViewType.UNIVERSITY -> R.string.ratting_footer_university
            ViewType.GRADE -> R.string.ratting_footer_grade
            ViewType.MASTER, ViewType.MBA -> {
                imgIcon?.setImageResource(R.drawable.ic_graduation)
                itemView.setOnClickListener {
                    // Does nothing when no context was captured; otherwise the context is cast to
                    // Activity before the page is opened.
                    mContext?.let {
                        Utils.openOnChromeCustomTab(it as Activity, "https://www.news-portal.example/especiales/mejores-masters/criterios.html")
                    }
                }
                R.string.ratting_footer_master
            }
        }

        // The string resource may hold HTML markup, which fromHtml turns into styled text.
        lbMessage?.let {
            it.text = Html.fromHtml(mContext?.getString(resourceMessage))
        }
    }
}
