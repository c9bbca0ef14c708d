/*
 * Binds one menu row holding a title and an on/off switch, and reports switch clicks to a
 * MySectionCheckedListener. The companion inflates the cell layout and wraps it in this holder.
 * onBindViewHolder then fills the title, sets the switch state and installs the touch and click
 * handlers, replacing any left by an earlier bind.
 */
package com.ue.projects.framework.uemenu.holder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uemenu.R
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.uemenu.fragments.UESubMenuRecyclerAdapter

class UESubMenuMySectionViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    private val lbTitle = itemView.findViewById<TextView>(R.id.menu_my_section__lb__title)
    private val switchActive = itemView.findViewById<CompoundButton>(R.id.menu_my_section__switch__state)

    /**
     * When isEnable is false, an unchecked item cannot be switched on, but a checked item can
     * still be switched off.
     */
    fun onBindViewHolder(item:MenuItem?, isChecked:Boolean, isEnable:Boolean, listener:UESubMenuRecyclerAdapter.MySectionCheckedListener?){
        lbTitle?.text = item?.name?:""
        switchActive?.isChecked = isChecked
        // The switch is dimmed only when the item is both unchecked and not enabled; for example,
        // isChecked=false and isEnable=false give 0.5f.
        switchActive?.alpha = if(!isChecked && !isEnable) 0.5f else 1f
        // Swallow drag gestures so the switch only reacts to clicks
        switchActive?.setOnTouchListener { _, event -> event.actionMasked == MotionEvent.ACTION_MOVE }

        switchActive?.setOnClickListener{
            // With a null item the listener is not called.
            item?.let {
                // A disabled, unchecked item cannot be toggled: undo the click
                if (!isEnable && !isChecked){
                    switchActive.isChecked = !switchActive.isChecked
                }
                // A blocked click still reaches the listener, which receives null instead of the
                // item.
                listener?.onCheckedItem(if (!isEnable && !isChecked) null else item)
            }
        }
    }


    companion object {

        /**
         * The layout is inflated with attachToRoot set to false so that RecyclerView attaches the
         * view itself.
         */
        fun onCreateViewHolder(viewGroup:ViewGroup):RecyclerView.ViewHolder{
            return  UESubMenuMySectionViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.ue_submenu_my_section_cell,viewGroup, false))
        }

    }

}
