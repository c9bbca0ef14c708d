/*
 * Shows basketball standings as EquipoBaloncestoVista rows with ad slots, split into sections by
 * grupo. The dark-theme flag is fixed at construction and handed to each item holder when it is
 * created. hasGroups goes to the section header on every bind. The header reuses the football
 * section holder.
 */
package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationBasketViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballSectionViewHolder

class ClassificationBasketAdapter(
        private val context: Context,
        stickyManager: IStickyManager?,
        private val hasGroups: Boolean,
        private val isDarkTheme: Boolean,
        objects: List<EquipoBaloncestoVista>,
        holes: List<UEAdItem>,
        positions: Array<Int>
) :
        ClassificationAdapter<EquipoBaloncestoVista>(context, stickyManager, objects, holes, EquipoBaloncestoVista::class.java, UEAdItem::class.java, positions) {

    override fun updateList(data: List<EquipoBaloncestoVista>, huecos: List<UEAdItem>, positions: Array<Int>) {
        // Re-runs the base init with the new rows, ad slots and positions, using the same class
        // tokens as the constructor.
        init(context, data, huecos, EquipoBaloncestoVista::class.java, UEAdItem::class.java, *positions)
    }

    override fun isTheSameSection(previous: EquipoBaloncestoVista?, current: EquipoBaloncestoVista?): Boolean {
        // Gives false for the first item and wherever grupo changes; TextUtils.equals counts two
        // null groups as equal. For groups A, A, B this gives false, true, false.
        return previous != null && TextUtils.equals(previous.grupo, current?.grupo)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClassificationBasketViewHolder.onCreate(viewGroup, isDarkTheme)
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ClassificationFootballSectionViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: EquipoBaloncestoVista) {
        // The type check makes binding do nothing for any holder that onCreateViewHolderItem did
        // not make.
        if (viewHolder is ClassificationBasketViewHolder){
            viewHolder.onBind(position, item)
        }
    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, item: EquipoBaloncestoVista) {
        if (viewHolder is ClassificationFootballSectionViewHolder){
            viewHolder.onBind(item.grupo, hasGroups)
        }
    }
}
