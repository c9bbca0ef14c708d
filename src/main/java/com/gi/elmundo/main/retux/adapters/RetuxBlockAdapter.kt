/*
 * Shows a list of NoticiaItem rows in a RecyclerView. Each row is a RetuxNoticiaViewHolder that
 * passes taps to the given callback, and the row whose id matches the stored selected id gets the
 * selected background.
 */
package com.gi.elmundo.main.retux.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.retux.adapters.holders.RetuxNoticiaViewHolder
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem

class RetuxBlockAdapter(private val mData: List<NoticiaItem>, private val onClickListener: (NoticiaItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mLayoutInflater: LayoutInflater? = null
    private var mSelectedId = ""

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.context)
        val view = mLayoutInflater!!.inflate(R.layout.row_news_dialog_retux, parent, false)
        return RetuxNoticiaViewHolder(view,onClickListener)
    }

    // binds the data to the textview in each row
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates RetuxNoticiaViewHolder.
        val viewHolder = holder as RetuxNoticiaViewHolder
        viewHolder.bind(mData[position])
        // Both branches set a background because holders are recycled. Without the else branch, a
        // reused row would keep the selected look from its previous item.
        if(mSelectedId == mData[position].id){
            viewHolder.setBgSelectedColor()
        }else{
            viewHolder.setBgNotSelectedColor()
        }
    }

    /**
     * This only stores the id. Rows change their look the next time they are bound.
     */
    fun setIdSelected(id: String) {
        mSelectedId = id
    }


}
