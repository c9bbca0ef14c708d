package com.ue.projects.framework.uecoreeditorial.noticias

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.noticia.TimelineComment
import com.ue.projects.framework.uecoreeditorial.R

/**
 * Rows of the timeline of a live item (ue_timeline_item). The comments are read from the item on
 * each call, so a timeline that arrives later shows after notifyDataSetChanged.
 */
class UETimelineAdapter(private val cmsItem: CMSItem) : RecyclerView.Adapter<UETimelineCommentViewHolder>() {

    // A live view of the item's comments, so recycled holders never keep an old list.
    private val comments = object : AbstractList<TimelineComment>() {
        override val size: Int
            get() = cmsItem.timeLine.size

        override fun get(index: Int): TimelineComment = cmsItem.timeLine[index]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UETimelineCommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ue_timeline_item, parent, false)
        return UETimelineCommentViewHolder(view, comments)
    }

    override fun onBindViewHolder(holder: UETimelineCommentViewHolder, position: Int) {
        holder.bind(holder, position)
    }

    override fun getItemCount(): Int = cmsItem.timeLine.size
}
