package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.holders.result.MatchDaySectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

/**
 * Football results of ResultadosFutbolFragment: the matches of a round (SportsMatch rows), grouped
 * under a header per date, with the ad slots placed at the given positions. The rows are those of
 * the framework's match-day holders (MatchDayViewHolder for a match with a score,
 * MatchDayNextViewHolder for one still to be played), on the hueco adapter of the copy. A tap on a
 * match with a URL goes to the listener with "fecha - hora" as its date.
 */
class MatchResultsAdapter(
    context: Context,
    adManager: StickyBannerController?,
    /** The menu item's description (the framework menu item's preset); the rows do not read it. */
    val preset: String,
    private val listener: MatchListFragmentListener?,
    matches: List<Any?>,
    adSlots: List<Any?>,
    positions: Array<Int?>
) : BannerListAdapter(context, adManager, matches, adSlots, SportsMatch::class.java, positions) {

    /**
     * The context the rows were built with; updateItems is called back with it.
     */
    val adapterItems: Context
        get() = context

    /**
     * Rebuilds the rows (matches plus ad slots at the positions), like init.
     */
    fun updateItems(
        context: Context?,
        matches: List<Any?>,
        adSlots: List<Any?>,
        dataClass: Class<*>,
        huecoClass: Class<*>,
        vararg positions: Int?
    ) {
        init(context, matches, adSlots, dataClass, huecoClass, *positions)
    }

    /**
     * 0 for a match with a score, 3 for one still to be played (1 and 2 are the hueco and header
     * types of the hueco adapter).
     */
    override fun getDefaultViewType(position: Int): Int {
        val match = getDataItem(position) as? SportsMatch
        return if (match != null && !hasScore(match)) TYPE_NEXT else TYPE_PLAYED
    }

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MatchDaySectionViewHolder.onCreate(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_NEXT) {
            MatchViewHolder(inflater.inflate(R.layout.resultados_encuentro_proximo_item, parent, false))
        } else {
            MatchViewHolder(inflater.inflate(R.layout.resultados_encuentro_item, parent, false))
        }
    }

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The header names the date of the matches that follow it.
        if (holder is MatchDaySectionViewHolder && item is SportsMatch) {
            holder.onBind(R.color.elmundo_blue, item.fecha)
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        if (holder is MatchViewHolder && item is SportsMatch) {
            holder.bind(item, listener)
        }
    }

    /**
     * Matches of the same date share one header; the first match always opens a section.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean =
        item is SportsMatch && nextItem is SportsMatch && TextUtils.equals(item.fecha, nextItem.fecha)

    /**
     * One match: crests and names of both teams, then the score (played) or the hour and TV
     * channel (to be played). Views the layout lacks stay null and are skipped.
     */
    class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgLocal: ImageView? = itemView.findViewById(R.id.resultados_encuentro_item_local_flag)
        private val lbLocalTeam: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_local_team)
        private val imgVisit: ImageView? = itemView.findViewById(R.id.resultados_encuentro_item_visit_flag)
        private val lbVisitTeam: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_visit_team)
        private val lbResult: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_result)
        private val lbHour: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_hora)
        private val lbChannelTv: TextView? = itemView.findViewById(R.id.resultados_encuentro_item_canal_tv)

        fun bind(match: SportsMatch, listener: MatchListFragmentListener?) {
            loadCrest(match.local?.imageUrl, imgLocal)
            lbLocalTeam?.text = match.local?.nombre ?: ""
            loadCrest(match.visitante?.imageUrl, imgVisit)
            lbVisitTeam?.text = match.visitante?.nombre ?: ""

            // Cancelled and postponed matches show their state name (or the suspend text) in
            // place of the score or the hour.
            val suspended = TextUtils.equals(match.estadoId, TYPE_MATCH_CANCELLED_FOOTBALL) ||
                    TextUtils.equals(match.estadoId, TYPE_MATCH_CANCELLED) ||
                    TextUtils.equals(match.estadoId, TYPE_MATCH_POSTPONED)
            val stateText = if (!TextUtils.isEmpty(match.estadoName)) match.estadoName
            else itemView.context.getString(R.string.suspend)
            lbResult?.text = if (suspended) stateText else String.format(itemView.context.getString(R.string.results),
                match.resultadoLocal ?: "", match.resultadoVisitante ?: "")
            lbHour?.text = if (suspended) stateText else match.hora ?: ""

            // Visibility is set on both branches so that a reused holder never keeps the channel
            // of a previous match.
            if (TextUtils.isEmpty(match.canalTv ?: "")) {
                lbChannelTv?.visibility = View.GONE
            } else {
                lbChannelTv?.text = match.canalTv ?: ""
                lbChannelTv?.visibility = View.VISIBLE
            }

            // Rows without a URL do nothing on tap.
            itemView.setOnClickListener {
                if (!TextUtils.isEmpty(match.url)) {
                    listener?.onMatchSelected(match.url, match.fecha + " - " + match.hora, match.eventoIdApi, true)
                }
            }
        }

        /**
         * With no url, or if loading fails, the default crest is shown; otherwise the view keeps
         * the drawable it loaded.
         */
        private fun loadCrest(url: String?, view: ImageView?) {
            if (!TextUtils.isEmpty(url ?: "")) {
                UEDeportivosManager.instance.connectionsDataInterface?.loadImage(url, view, ResultListener { target, result ->
                    target?.setImageDrawable(if (result == ResultListener.LoadResult.RESULT_FAIL)
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default) else target.drawable)
                })
            } else {
                view?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default))
            }
        }
    }

    companion object {
        private const val TYPE_PLAYED = 0
        private const val TYPE_NEXT = 3

        /** Values of estadoId that mark a match with no valid score (as the framework's MatchDayViewHolder). */
        const val TYPE_MATCH_POSTPONED = "9"
        const val TYPE_MATCH_CANCELLED_FOOTBALL = "5"
        const val TYPE_MATCH_CANCELLED = "8"

        /**
         * A match has a score once either side has a result.
         */
        private fun hasScore(match: SportsMatch): Boolean =
            !TextUtils.isEmpty(match.resultadoLocal) || !TextUtils.isEmpty(match.resultadoVisitante)
    }
}
