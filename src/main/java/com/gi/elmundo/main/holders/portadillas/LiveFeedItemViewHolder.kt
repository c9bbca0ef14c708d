/*
 * Binds one live-feed entry into a row: its category upper-cased and coloured, its title, and a
 * click that forwards the entry's url to the listener. The views are found once in init, and
 * onCreate inflates live_feed_item without attaching it to the parent.
 */
package com.gi.elmundo.main.holders.portadillas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.LiveFeedItem
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

class LiveFeedItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Assigned in init and null if the layout lacks the id, so bind uses safe calls on each.
     */
    private val lbSection: TextView?
    private val lbLiveFeed: TextView?
    private val container: View?

    fun bind(
        liveFeedItem: LiveFeedItem?,
        listener: UECMSListInteractionListener
    ) {
        lbSection?.text = liveFeedItem?.categoria?.uppercase()
        // Category matching ignores case. "directo" and "Última hora" both take timeline_bullet.
        // Anything else, including a null item or category, takes antetitle_label.
        lbSection?.setTextColor(
            ContextCompat.getColor(
                itemView.context, if (liveFeedItem?.categoria?.equals(
                        "directo",
                        true
                    ) == true
                ) R.color.timeline_bullet else if (liveFeedItem?.categoria?.equals(
                        "Última hora",
                        true
                    ) == true
                ) R.color.timeline_bullet else R.color.antetitle_label
            )
        )
        // A null title sets empty text, so a recycled row does not keep its old title.
        lbLiveFeed?.text = liveFeedItem?.titulo ?: ""
        // Set on every bind, replacing the previous item's listener. A null item or url makes the
        // click do nothing.
        container?.setOnClickListener {
            if (liveFeedItem != null && liveFeedItem.url != null)
                listener.onFlexWidgetItemClick(liveFeedItem.url!!, ARG_FROM)
        }
    }

    companion object {
        /**
         * Sent as the from argument with every click from these rows.
         */
        const val ARG_FROM: String = "livefeed"
        fun onCreate(parent: ViewGroup): LiveFeedItemViewHolder {
            return LiveFeedItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.live_feed_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Assigns the three view fields at construction. Although it comes after the companion object,
     * it still runs before any bind call.
     */
    init {
        lbSection = itemView.findViewById(R.id.live_feed_type)
        lbLiveFeed = itemView.findViewById(R.id.live_feed_text)
        container = itemView.findViewById(R.id.liveContainer)
    }
}
