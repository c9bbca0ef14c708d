/*
 * Shows recommendation items in a RecyclerView and holds back binding of items at or past a
 * threshold position until the visibility listener reports their view as visible. onBindViewHolder
 * either binds at once or parks the holder in viewsPendingToLoad by position.
 * checkViewsPendingToLoad later binds whichever parked holders have become visible. onViewRecycled
 * empties the holder's container and drops it from the map, so a reused holder starts clean and is
 * not bound to a stale position.
 */
package com.gi.elmundo.main.taboola

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratra.android.tblnative.TBLRecommendationItem
import com.ue.projects.framework.uecoreeditorial.interfaces.UEOnViewVisibilityListener

class TaboolaAdapter(val context: Context,
                     private val viewVisibilityListener: UEOnViewVisibilityListener,
                     val objects: List<TBLRecommendationItem>?,
                     private val maxImageHeight: Int,
                     private val feed: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val FEED_TYPE = 2
    }

    /**
     * Holds at most one holder per position; binding the same position again overwrites the
     * earlier entry.
     */
    private val viewsPendingToLoad = HashMap<Int, TaboolaItemViewHolder>()

    fun checkViewsPendingToLoad() {
        // Keys are collected first and removed after the loop, because removing from the HashMap
        // inside forEach would throw ConcurrentModificationException.
        val toRemove: MutableList<Int> = mutableListOf()
        viewsPendingToLoad.forEach { (pos, holder) ->
            if(viewVisibilityListener.isViewVisible(holder.itemView)) {
                // If objects is null this passes null, and onBind returns without adding anything.
                holder.onBind(objects?.get(pos), maxImageHeight)
                toRemove.add(pos)
            }
        }
        toRemove.forEach { viewsPendingToLoad.remove(it) }
    }

    override fun getItemViewType(position: Int): Int {
        // In feed mode every position reports FEED_TYPE (2), which makes the holder inflate and
        // style the feed layout.
        return when(feed) {
            true -> FEED_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // From this position on, binding is deferred until the item becomes visible
        val firstPosToHoldUntilVisible = if(feed) 2 else 6
        if(holder is TaboolaItemViewHolder) {
            // Example, non-feed: positions 0 to 5 bind immediately, while an off-screen position 7
            // is parked until visible.
            if(firstPosToHoldUntilVisible <= position && !viewVisibilityListener.isViewVisible(holder.itemView)) {
                viewsPendingToLoad[position] = holder
            } else {
                holder.onBind(objects?.get(position), maxImageHeight)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // onBind only appends views, so clearing here stops a rebound holder from stacking old
        // content.
        if(holder is TaboolaItemViewHolder) holder.adContainer?.removeAllViews()
        // Uses identity comparison, so only entries pointing at this exact holder are removed.
        viewsPendingToLoad.entries.removeAll { it.value === holder }
    }

    override fun getItemCount(): Int {
        return objects?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TaboolaItemViewHolder.onCreate(parent, viewType)
    }
}
