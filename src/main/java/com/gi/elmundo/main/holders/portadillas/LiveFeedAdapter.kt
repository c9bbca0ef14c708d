/*
 * Adapts the item list of a LiveFeed to a RecyclerView, creating one LiveFeedItemViewHolder per
 * row and binding each with the shared click listener. A null feed or a null list gives zero rows.
 */
package com.gi.elmundo.main.holders.portadillas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.LiveFeed
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

class LiveFeedAdapter(
    private val liveFeedItems: LiveFeed?,
    private val listener: UECMSListInteractionListener
) : RecyclerView.Adapter<LiveFeedItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedItemViewHolder {
        return LiveFeedItemViewHolder.Companion.onCreate(parent)
    }

    /**
     * The size check leaves the holder unbound for any position at or past the end of the list.
     */
    override fun onBindViewHolder(holder: LiveFeedItemViewHolder, position: Int) {
        val size = liveFeedItems?.itemLiveList?.size ?: 0
        if (size > position) {
            val item = liveFeedItems?.itemLiveList?.get(position)
            holder.bind(item, listener)
        }
    }

    override fun getItemCount(): Int {
        return liveFeedItems?.itemLiveList?.size ?: 0
    }
}
