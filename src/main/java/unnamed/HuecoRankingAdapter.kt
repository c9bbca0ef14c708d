package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionTenisSectionViewHolder
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionTenisViewHolder
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis

/**
 * ATP/WTA ranking shown by RankingsFragment: one header row and then one row per player,
 * numbered from 1, with the ad slots placed at the given positions. Same rows as the
 * framework's RankingTenisAdapter, on the hueco adapter of the copy.
 */
class HuecoRankingAdapter(
    context: Context,
    adManager: StickyBannerController?,
    players: List<Any?>,
    adSlots: List<Any?>,
    vararg positions: Int?
) : BannerListAdapter(context, adManager, players, adSlots, JugadorTenis::class.java, arrayOf(*positions)) {

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClasificacionTenisSectionViewHolder.onCreate(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ClasificacionTenisViewHolder.onCreate(parent)

    /**
     * The header row has nothing to bind.
     */
    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        if (holder is ClasificacionTenisViewHolder && item is JugadorTenis) {
            // The holder shows the rank it is given, so the list index (ads and header left out)
            // is turned into a rank starting at 1.
            holder.onBind(getFixedIndex(position) + 1, item)
        }
    }

    /**
     * Every player after the first stays in the same section, under the one header.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean = item != null
}
