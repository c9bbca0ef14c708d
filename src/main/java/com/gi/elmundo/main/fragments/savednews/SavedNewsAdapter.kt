/*
 * Binds saved items to SavedNewsViewHolder rows in a RecyclerView. Each row's view type comes from
 * the item's type string, and every bound row gets the same listener.
 */
package com.gi.elmundo.main.fragments.savednews

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gi.elmundo.main.datatypes.favoritos.FavoritosItem
import com.gi.elmundo.main.holders.portadillas.SavedNewsViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

class SavedNewsAdapter(private val items: List<CMSItem>?, private val mListener: SavedNewsViewHolder.OnSavedNewsListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SavedNewsViewHolder.onCreate(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into null. Only FavoritosItem entries bound to
        // a SavedNewsViewHolder are filled in.
        val current = items?.getOrNull(position)
        if (current is FavoritosItem){
            (holder as? SavedNewsViewHolder)?.onBind(position, current, mListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // "album" and "opinion" get their own types; any other string, or a null type, falls back
        // to NEWS_TYPE.
        return when(items?.get(position)?.type){
            "album" -> SavedNewsFragment.ALBUM_TYPE
            "opinion" -> SavedNewsFragment.OPINION_TYPE
            else -> SavedNewsFragment.NEWS_TYPE
        }
    }


}
