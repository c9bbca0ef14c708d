/*
 * Shows football standings as EquipoFutbolVista rows with ad slots, split into sections by grupo.
 * hiddenColumns and the dark-theme flag reach the item holder on every bind, and the theme is read
 * from the context each time rather than fixed at construction. hasGroups goes to the section
 * header.
 */
package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.IStickyManager
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballSectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballViewHolder

class ClassificationFootballAdapter(
        private val context: Context,
        stickyManager: IStickyManager?,
        private val hiddenColumns: List<Int>,
        private val hasGroups: Boolean,
        objects: List<EquipoFutbolVista>,
        huecos: List<UEAdItem>,
        positions: Array<Int>
) :
    ClassificationAdapter<EquipoFutbolVista>(context, stickyManager, objects, huecos, EquipoFutbolVista::class.java, UEAdItem::class.java, positions) {

    override fun updateList(data: List<EquipoFutbolVista>, huecos: List<UEAdItem>, positions: Array<Int>) {
        // Rebuilds through the base init with the new teams, ad slots and positions, using the
        // same class tokens as the constructor.
        init(context, data, huecos, EquipoFutbolVista::class.java, UEAdItem::class.java, *positions)
    }

    override fun isTheSameSection(previous: EquipoFutbolVista?, current: EquipoFutbolVista?): Boolean {
        // A null previous and a null grupo both fall back to an empty string. The first item
        // therefore counts as the same section only when its own grupo is null or empty. Unlike
        // the basketball test, a null previous does not force false. Groups A, A, B give false,
        // true, false.
        return TextUtils.equals(previous?.grupo ?: "" , current?.grupo ?: "")
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClassificationFootballViewHolder.onCreate(viewGroup)
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ClassificationFootballSectionViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: EquipoFutbolVista) {
        if (viewHolder is ClassificationFootballViewHolder){
            viewHolder.onBind(position, item, hiddenColumns, Utils.isDarkTheme(context))
        }
    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, item: EquipoFutbolVista) {
        if (viewHolder is ClassificationFootballSectionViewHolder){
            viewHolder.onBind(item.grupo, hasGroups)
        }
    }

    /**
     * The same value is returned for every position, whatever the row holds.
     */
    override fun getItemViewTypeCustomization(position: Int): Int {
        return 3
    }
}
