/*
 * Builds and binds article rows for MySectionForYouAdapter: onCreate inflates the layout that
 * matches the adapter's view type, and onBind passes the item to the NoticiaItemViewHolder base
 * binding before adding a row click that reports the item to the saved-news listener.
 */
package com.gi.elmundo.main.fragments.mysection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder
import com.gi.elmundo.main.holders.portadillas.SavedNewsViewHolder
import com.gi.elmundo.main.interfaces.OnFavInteractionListener
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

class MySectionForYouViewHolder(v:View) : NoticiaItemViewHolder(v) {
    companion object{
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, viewType:Int) : MySectionForYouViewHolder
        {
            // 2 = opinion, 1 = album
            val layout = when (viewType){
                2 -> R.layout.portadilla_opinion_item
                1 -> R.layout.portadilla_album_item
                else -> R.layout.portadilla_noticia_item
            }
            return MySectionForYouViewHolder(LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false))
        }
    }
    fun onBind(p:Int, element: CMSItem,mListener: SavedNewsViewHolder.OnSavedNewsListener?, isLastNewsOfSection:Boolean, isFav:Boolean, favListener: OnFavInteractionListener)
    {
        super.onBind(this.context, p, element, null, isLastNewsOfSection, isFav, favListener)
        // This listener is set after the base binding, so it replaces any row click listener that
        // the binding put on itemView.
        itemView.setOnClickListener{
            // A missing link is sent as an empty string rather than null.
            mListener?.onSavedNewsClicked(element, element.link ?: "", itemView)
        }
    }
}
