/*
 * Lists report items as news rows. onCreateViewHolder always builds a NoticiaItemViewHolder, and
 * onBindViewHolder binds it with the item at that position, the shared interaction listener and a
 * false flag.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener

class RichReportAdapter(val context: Context,
						private val mReports: List<CMSItem>,
						private val mListener: UECMSListInteractionListener) : RecyclerView.Adapter<NoticiaViewHolder>() {

    /**
     * Returns null for any position at or beyond the list size; for example, position 3 of a
     * 3-item list gives null.
     */
    fun getItem(position: Int): CMSItem? {
        if (position < mReports.size)
						return mReports[position]

        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticiaViewHolder {
	    // viewType is passed on to the holder factory; getItemViewType is not overridden, so this
	    // is always the default type 0.
	    return NoticiaItemViewHolder.onCreate(parent, viewType)
    }

    override fun onBindViewHolder(holder: NoticiaViewHolder, position: Int) {

        // Only NoticiaItemViewHolder instances are bound, and any other holder is left untouched.
        when (holder) {
            is NoticiaItemViewHolder -> {
                holder.onBind(context, position, getItem(position), mListener, false)
            }
        }
    }

    override fun getItemCount() = mReports.size
}
