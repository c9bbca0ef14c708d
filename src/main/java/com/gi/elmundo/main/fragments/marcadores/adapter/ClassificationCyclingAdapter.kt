/*
 * Lists cycling riders (Ciclista) with ad slots under a single section header.
 * typeClassificationView is chosen at construction and goes to both the rider holder and the
 * header, so both use the same classification type. On each bind the header also gets the
 * elmundo_blue colour, resolved from the context.
 */
package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Ciclista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationCyclingSectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationCyclingViewHolder

class ClassificationCyclingAdapter(
        private val context: Context,
        stickyManager: IStickyManager?,
        private val mIdMenu: String,
        private val isDarkTheme: Boolean,
        objects: List<Ciclista>,
        private val typeClassificationView: ClassificationCyclingSectionViewHolder.Companion.TypeClassification,
        holes: List<UEAdItem>,
        positions: Array<Int>
) :
        ClassificationAdapter<Ciclista>(context, stickyManager, objects, holes, Ciclista::class.java, UEAdItem::class.java, positions) {

    override fun updateList(data: List<Ciclista>, huecos: List<UEAdItem>, positions: Array<Int>) {
        // Passes the new riders, ad slots and positions to the base init, with the positions
        // spread into its vararg.
        init(context, data, huecos, Ciclista::class.java, UEAdItem::class.java, *positions)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        return ClassificationCyclingViewHolder.onCreate(viewGroup)
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup):  RecyclerView.ViewHolder {
        return ClassificationCyclingSectionViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: Ciclista) {
        if (viewHolder is ClassificationCyclingViewHolder){
            // Unlike the other adapters, the rider holder gets getOriginalItemPosition(position)
            // instead of the raw adapter position, so the number it receives comes from the base's
            // mapping of that position.
            viewHolder.onBind(getOriginalItemPosition(position), item, typeClassificationView)
        }
    }

    override fun onBindViewHolderSection(viewHolder: RecyclerView.ViewHolder, position: Int, item: Ciclista) {
        if (viewHolder is ClassificationCyclingSectionViewHolder){
            // The colour is looked up through ContextCompat on every header bind rather than
            // stored once.
            viewHolder.onBind(ContextCompat.getColor(context, R.color.elmundo_blue), typeClassificationView)
        }
    }

    override fun isTheSameSection(previous: Ciclista?, current: Ciclista?): Boolean {
        // Every rider after the first stays in the same section
        return previous != null
    }
}
