package com.gi.elmundo.main.fragments.marcadores.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionTenisSectionViewHolder
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionTenisViewHolder
import com.gi.elmundo.main.utils.IStickyManager
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis

/**
 * ATP/WTA ranking: one header row and then one row per player, numbered from 1.
 */
class RankingTenisAdapter(
        private val context: Context,
        stickyManager: IStickyManager?,
        objects: List<JugadorTenis>,
        holes: List<UEAdItem>,
        positions: Array<Int>
) :
        ClassificationAdapter<JugadorTenis>(context, stickyManager, objects, holes, JugadorTenis::class.java, UEAdItem::class.java, positions) {

    /**
     * Rebuilds the rows through init, spreading the positions array into its varargs.
     */
    override fun updateList(data: List<JugadorTenis>, huecos: List<UEAdItem>, positions: Array<Int>) {
        init(context, data, huecos, JugadorTenis::class.java, UEAdItem::class.java, *positions)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClasificacionTenisViewHolder.onCreate(viewGroup)
    }

    override fun onCreateViewHolderSection(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ClasificacionTenisSectionViewHolder.onCreate(viewGroup)
    }

    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: JugadorTenis) {
        if (viewHolder is ClasificacionTenisViewHolder) {
            // The holder shows the rank it is given, so the list index (ads and header left out)
            // is turned into a rank starting at 1.
            viewHolder.onBind(getOriginalItemPosition(position) + 1, item)
        }
    }

    override fun isTheSameSection(previous: JugadorTenis?, current: JugadorTenis?): Boolean {
        // Every player after the first stays in the same section, under the one header
        return previous != null
    }
}
