/*
 * Shows a mixed feed of CMSItem entries in which items typed "section" become header rows and the
 * rest become news, album or opinion rows. getItemViewType maps each item's type string to a
 * number, and onCreateViewHolder picks the holder from that number. onBindViewHolder then binds
 * either the header name or the article together with its favourite state from isFav.
 */
package com.gi.elmundo.main.fragments.mysection.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.holders.portadillas.SavedNewsViewHolder
import com.gi.elmundo.main.holders.portadillas.SectionPortadillaHolder
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

class MySectionForYouAdapter(private val items: List<CMSItem>?, private val mListener: SavedNewsViewHolder.OnSavedNewsListener?, private val favListener: OnFavInteractionListener, private val isFav:(item : CMSItem) -> Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 3 = section title
        return if(viewType == 3)
            SectionPortadillaHolder.onCreateViewHolderMySection(parent)
        else MySectionForYouViewHolder.onCreate(parent, viewType)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the other methods are never called for it.
        return items?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        if(holder is MySectionForYouViewHolder) {
            // True only when a following item exists and is a section header, which marks the row
            // as the last of its group. For example, in [section, news, news, section], position 2
            // is true and position 1 is false. The last item in the list is always false.
            val isLastNewsOfSection = (items?.size ?:0) > position+1 && items?.get(position+1)?.type == "section"
            item?.let { holder.onBind(position, it, mListener, isLastNewsOfSection, isFav(it), favListener) }
        } else
        {
            (holder as SectionPortadillaHolder).onBindViewHolderSection(item?.sectionName ?: "",position, null, null)
        }
    }

    // 0 = news, 1 = album, 2 = opinion, 3 = section title
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        // A null list or a null item returns 0, so that position is treated as a news row.
        return when (item?.type ?: return 0) {
            "section" -> 3
            "opinion" -> 2
            "album" -> 1
            else -> 0
        }
    }
}
