/*
 * Builds one recommendation card by taking thumbnail, title and optional branding views from the
 * item and appending them to the inflated container in that order. Styling depends on whether
 * viewType equals FEED_TYPE, both for the layout onCreate inflates and for widths, margins and
 * colours in onBind. Because onBind only adds views, the container must be emptied before a holder
 * is bound again.
 */
package com.gi.elmundo.main.taboola

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.UEImageLoader
import com.cyratra.android.tblnative.TBLRecommendationItem

class TaboolaItemViewHolder private constructor(itemView: View, val viewType: Int): RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable: if the layout lacks this id, every addView below is skipped and the card stays
     * empty.
     */
    val adContainer: LinearLayout? = itemView.findViewById(R.id.taboola_item__container)

    fun onBind(item: TBLRecommendationItem?, maxImageHeight: Int) {
        if(item == null) {
            return
        }
        val feed = viewType == TaboolaAdapter.FEED_TYPE

        // The title spans the full width in feed mode and wraps its content otherwise.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(when{ feed -> LinearLayout.LayoutParams.MATCH_PARENT;else -> LinearLayout.LayoutParams.WRAP_CONTENT },
                                                                          LinearLayout.LayoutParams.WRAP_CONTENT)
        // Feed cards get no side margin and a 16-pixel vertical margin around thumbnail and
        // branding; other cards get 5 pixels per side and no vertical margin.
        val paddingHorizontal = when{feed -> 0;else -> 5}
        val paddingVertical = when{feed -> 16;else -> 0}
        params.setMargins(paddingHorizontal,0,paddingHorizontal,0)

        val thumbnail = item.getThumbnailView(itemView.context)
        if(!feed) {
            // Only non-feed thumbnails are capped at the height passed in by the adapter.
            thumbnail.maxHeight = maxImageHeight
        }

        val title = item.getTitleView(itemView.context)
        val branding = item.getBrandingView(itemView.context)

        // A title is cut to two lines and ends with an ellipsis.
        title.maxLines = 2
        title.ellipsize = TextUtils.TruncateAt.END
        title.setTextColor(ContextCompat.getColor(itemView.context, when{feed -> R.color.taboola_title_feed;else -> R.color.taboola_title}))
        branding?.setTextColor(ContextCompat.getColor(itemView.context, when{feed -> R.color.taboola_branding_feed;else -> R.color.taboola_branding}))

        // The cast throws ClassCastException if the item's thumbnail view is not an ImageView.
        UEImageLoader.loadImage(itemView.context, item.imageUrl, thumbnail as ImageView)
        if(feed) {
            val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params2.setMargins(0,paddingVertical, 0,paddingVertical)
            adContainer?.addView(thumbnail, params2)
        } else {
            adContainer?.addView(thumbnail)
        }
        adContainer?.addView(title, params)
        // Without branding the card holds only the thumbnail and title.
        if(branding != null) {
            val params2 = LinearLayout.LayoutParams(
                when{ feed -> LinearLayout.LayoutParams.MATCH_PARENT;else -> LinearLayout.LayoutParams.WRAP_CONTENT },
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params2.setMargins(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            adContainer?.addView(branding, params2)
        }
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup, viewType: Int): TaboolaItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(viewGroup.context).inflate(when{ viewType == TaboolaAdapter.FEED_TYPE -> R.layout.taboola_item_feed;else -> R.layout.taboola_item }, viewGroup, false)
            return TaboolaItemViewHolder(view, viewType)
        }
    }
}
