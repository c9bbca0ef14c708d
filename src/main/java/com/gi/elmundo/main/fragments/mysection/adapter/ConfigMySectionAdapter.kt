/*
 * Backs a reorderable list of MySection rows: ConfigMySectionViewHolder builds and binds each row,
 * delete taps go to the optional listener, and onItemMove reorders the shared data list in place
 * before telling RecyclerView that the row moved.
 */
package com.gi.elmundo.main.fragments.mysection.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.database.room.entity.MySection
import java.util.Collections

class ConfigMySectionAdapter(private val data:List<MySection>, private val listener:ConfigMySectionListener?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ConfigMySectionListener{
        fun onDeleteMySectionItem(item: MySection?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ConfigMySectionViewHolder.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder as ConfigMySectionViewHolder).onBindViewHolder(data[position], listener)
    }

    override fun getItemCount() = data.size

    /**
     * Moves one row by swapping neighbours one step at a time, so the items in between shift by
     * one place. It returns false only when a position is null. Equal positions fall to the else
     * branch, whose loop runs zero times, but notifyItemMoved is still sent.
     */
    fun onItemMove(fromPosition: Int?, toPosition: Int?): Boolean {
        when {
            fromPosition == null -> return false
            toPosition == null  -> return false
            fromPosition < toPosition -> {
                // Moving from 1 to 3 swaps (1,2) and then (2,3), so the moved item ends at index 3
                // and the other two move up one place.
                for (i in fromPosition until toPosition) {
                    Collections.swap(data, i, i + 1)
                }
            }
            else ->
            {
                // Moving from 3 to 1 swaps (3,2) and then (2,1), carrying the item back toward the
                // front.
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(data, i, i - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Gives a 1-based position: the first item yields 1, and an element not found in data yields 0
     * because indexOf returns -1.
     */
    fun getPositionItem(element: MySection) = data.indexOf(element) + 1
}
