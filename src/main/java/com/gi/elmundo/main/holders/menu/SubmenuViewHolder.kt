/*
 * Binds one submenu entry to a text row. The companion inflates the row layout into a holder.
 * onBindViewHolderTextCell then sets the label's color, text, tap handler and trailing arrow from
 * the MenuItem.
 */
package com.gi.elmundo.main.holders.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.fragments.SubmenuFragment
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uemenu.datatypes.MenuItem

class SubmenuViewHolder(itemView: View) : UEViewHolder(itemView) {
    /**
     * Looked up once per holder; if the layout lacks this id, every bind does nothing.
     */
    private val lbMenu: TextView? = itemView.findViewById(R.id.menu_item_text)

    fun onBindViewHolderTextCell(item: MenuItem, listener: SubmenuFragment.SubmenuItemSelectedListener?) {
        lbMenu?.run {
            // Element type 18 takes the highlight color and any other type the normal menu color.
            setTextColor(
                ContextCompat.getColor(this@SubmenuViewHolder.context, if (item.elementType == 18) R.color.menu_label_item_hightlight else R.color.menu_label_item)
            )
            text = item.name
            setOnClickListener { view -> listener?.onItemSelected(item) }
            // The end drawable is set or cleared on every bind, so a recycled row never keeps the
            // arrow of an earlier submenu item.
            setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (item.actionType == "submenu") ContextCompat.getDrawable(this@SubmenuViewHolder.context, R.drawable.ic_next) else null,
                null
            )
        }
    }

    override fun recycleHolder() {}

    override fun hasToPreload() = true

    companion object {

        @JvmStatic
        fun onCreateViewHolderTextCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return SubmenuViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.menu_normal_item, viewGroup, false)
            )
        }

    }
}
