/*
 * Holds one row of the MySection configuration list: the companion inflates the row layout, and
 * onBindViewHolder, called by ConfigMySectionAdapter, fills the title and wires the delete icon to
 * the listener.
 */
package com.gi.elmundo.main.fragments.mysection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.database.room.entity.MySection

class ConfigMySectionViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {

    private val lbTitle = itemView.findViewById<TextView>(R.id.my_section__lb__title)
    private val imgDelete = itemView.findViewById<ImageView>(R.id.my_section__img__delete)

    companion object {
        fun  onCreateViewHolder(viewGroup: ViewGroup):RecyclerView.ViewHolder
        {
            val mView = LayoutInflater.from(viewGroup.context).inflate(R.layout.config_my_section_item, viewGroup, false)
            return ConfigMySectionViewHolder(mView)
        }
    }

    /**
     * A null item shows an empty title. The delete click passes that same item, possibly null, to
     * the listener, and nothing happens when the listener is null.
     */
    fun onBindViewHolder(item: MySection?, listener: ConfigMySectionAdapter.ConfigMySectionListener?) {
        lbTitle?.text = item?.nameSection ?: ""

        imgDelete?.setOnClickListener {
            listener?.onDeleteMySectionItem(item)
        }
        itemView.setOnClickListener {
        }
    }
}
