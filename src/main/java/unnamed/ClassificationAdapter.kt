package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballSectionViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballViewHolder

/**
 * Football classification shown by ClassificationFragment2 (the football meaning of the name; the
 * basketball screen has BasketClassificationAdapter). Same rows as the named ClassificationFootballAdapter
 * (team rows with the given columns hidden, a group header before each group, the ad slots at the given
 * positions) on the hueco adapter of the copy. The rows are the service's DetailItem rows
 * (RankingResponse.buildRankSummaries); each is shown through the named row holder as the
 * EquipoFutbolVista it describes. isCompact = the table has more than one group (the header then
 * shows the group name, as the twin's hasGroups).
 */
class ClassificationAdapter(
    context: Context,
    adManager: StickyBannerController?,
    private val hiddenColumns: List<Int>,
    private val isCompact: Boolean,
    rows: List<Any?>,
    adSlots: List<Any?>,
    positions: Array<Int?>
) : BannerListAdapter(context, adManager, rows, adSlots, DetailItem::class.java, positions) {

    /**
     * The context the rows were built with; setData is called back with it.
     */
    val tableRows: Context
        get() = context

    /**
     * Rebuilds the rows (teams plus ad slots at the positions), like init.
     */
    fun setData(
        context: Context?,
        rows: List<Any?>,
        adSlots: List<Any?>,
        dataClass: Class<*>,
        huecoClass: Class<*>,
        vararg positions: Int?
    ) {
        init(context, rows, adSlots, dataClass, huecoClass, *positions)
    }

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClassificationFootballSectionViewHolder.onCreate(parent)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ClassificationFootballViewHolder.onCreate(parent)

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        if (holder is ClassificationFootballSectionViewHolder) {
            holder.onBind((item as? DetailItem)?.label, isCompact)
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The row gets its index among the teams (ads and headers left out), so the striping does
        // not shift around them. The theme is read on every bind, as in the twin.
        if (holder is ClassificationFootballViewHolder && item is DetailItem) {
            holder.onBind(getFixedIndex(position) ?: position, toTeam(item), hiddenColumns, Utils.isDarkTheme(context))
        }
    }

    /**
     * A team stays in the previous team's section when both have the same group label (two missing
     * labels count as equal); the first team always opens a section.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean =
        item != null && TextUtils.equals((item as? DetailItem)?.label, (nextItem as? DetailItem)?.label)

    private fun toTeam(row: DetailItem): EquipoFutbolVista = EquipoFutbolVista().apply {
        puesto = row.position
        nombre = row.name
        puntos = row.points
        jugados = row.played
        ganados = row.won
        empates = row.drawn
        perdidos = row.lost
        golesMetidos = row.forX
        golesEncajados = row.against
        grupo = row.label
        strColor = row.strColor
        strColorDark = row.strColorDark
    }
}
