/*
 * Feeds a list of Grand Prix entries and ad slots into the classification base adapter to show a
 * motor-racing calendar. The base calls the create and bind overrides below: items use
 * CalendarioMotorViewHolder, and the section header shows the circuito of the item it is bound
 * with.
 */
package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.holders.resultados.motor.CalendarioMotorSectionViewHolder
import com.gi.elmundo.main.holders.resultados.motor.CalendarioMotorViewHolder
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio

class CalendarioMotorAdapter(
        private val context: Context,
        stickyManager: IStickyManager?,
        objects: List<GranPremio>,
        huecos: List<UEAdItem>,
        positions: Array<Int>
) :
        ClassificationAdapter<GranPremio>(context, stickyManager, objects, huecos, GranPremio::class.java, UEAdItem::class.java, positions) {

    override fun updateList(data: List<GranPremio>, huecos: List<UEAdItem>, positions: Array<Int>) {
        // The positions array is spread into init's vararg, and the same class tokens as in the
        // constructor are passed, so new data goes through the same path as the first list.
        init(context, data, huecos, GranPremio::class.java, UEAdItem::class.java, *positions)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        return CalendarioMotorViewHolder.onCreate(viewGroup)
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup):  RecyclerView.ViewHolder {
        return CalendarioMotorSectionViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: GranPremio) {
        if (viewHolder is CalendarioMotorViewHolder){
            viewHolder.onBind(position, item)
        }
    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, item: GranPremio) {
        if (viewHolder is CalendarioMotorSectionViewHolder){
            viewHolder.onBind(item.circuito)
        }
    }

    /**
     * Only a null previous gives false, so every item after the first counts as the same section
     * as the one before it.
     */
    override fun isTheSameSection(previous: GranPremio?, current: GranPremio?): Boolean {
        return previous != null
    }
}
