package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationCyclingSectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationCyclingSectionViewHolder.Companion.TypeClassification

/**
 * Cycling classification shown by ClassificationFragment: one header row, then one row per cyclist
 * (place, name, team and time or points), with the ad slots placed at the given positions. Same rows
 * as the named ClassificationCyclingAdapter, on the hueco adapter of the copy. The type is fixed for
 * the adapter's lifetime: 1 time, 2 points, 3 teams (as the fragment works it out from the first
 * entry); header and rows always follow it.
 */
class CyclingClassificationAdapter(
    context: Context,
    adManager: StickyBannerController?,
    cyclists: List<Cyclist>,
    type: Int,
    adSlots: List<Any?>,
    positions: Array<Int?>
) : BannerListAdapter(context, adManager, cyclists, adSlots, Cyclist::class.java, positions) {

    private val typeClassification: TypeClassification = when (type) {
        3 -> TypeClassification.TEAM
        2 -> TypeClassification.POINTS
        else -> TypeClassification.TIME
    }

    /**
     * The context the rows were built with; updateData is called back with it.
     */
    val items: Context
        get() = context

    /**
     * Rebuilds the rows (cyclists plus ad slots at the positions), like init.
     */
    fun updateData(
        context: Context?,
        cyclists: List<Any?>,
        adSlots: List<Any?>,
        dataClass: Class<*>,
        huecoClass: Class<*>,
        vararg positions: Int?
    ) {
        init(context, cyclists, adSlots, dataClass, huecoClass, *positions)
    }

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClassificationCyclingSectionViewHolder.onCreate(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CyclistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.clasificacion_ciclismo_item, parent, false))

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The header colour is read from resources on every bind, so it follows the current
        // configuration.
        if (holder is ClassificationCyclingSectionViewHolder) {
            holder.onBind(ContextCompat.getColor(context, R.color.elmundo_blue), typeClassification)
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The row gets its index among the cyclists (ads left out), so the striping does not
        // shift around the ad slots.
        if (holder is CyclistViewHolder && item is Cyclist) {
            holder.bind(getFixedIndex(position) ?: position, item, typeClassification)
        }
    }

    /**
     * Every cyclist after the first stays in the same section, so only one header is shown.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean = item != null

    /**
     * One cyclist (or team) of the classification; one layout serves the time, points and team
     * tables.
     */
    class CyclistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: View? = itemView.findViewById(R.id.clasificacion_ciclismo_item_container)
        private val placeView: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_puesto)
        private val teamView: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_equipo)
        private val valueView: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_tiempos)
        private val nameView: TextView? = itemView.findViewById(R.id.clasificacion_ciclismo_item_nombre)

        fun bind(position: Int, cyclist: Cyclist, type: TypeClassification) {
            container?.visibility = View.VISIBLE
            // Even positions use bg2 and odd ones bg1.
            container?.setBackgroundColor(ContextCompat.getColor(itemView.context,
                if (position % 2 == 0) R.color.item_classification_bg2 else R.color.item_classification_bg1))
            placeView?.text = cyclist.statistics?.place
            nameView?.text = cyclist.name
            // The value column holds points in the POINTS table and time in the TIME and TEAM
            // tables; the team table hides the team column.
            when (type) {
                TypeClassification.POINTS -> {
                    teamView?.text = cyclist.team?.name
                    valueView?.text = cyclist.statistics?.points
                }
                TypeClassification.TIME -> {
                    teamView?.text = cyclist.team?.name
                    valueView?.text = cyclist.statistics?.time
                }
                TypeClassification.TEAM -> {
                    teamView?.visibility = View.GONE
                    valueView?.text = cyclist.statistics?.time
                }
            }
        }
    }
}
