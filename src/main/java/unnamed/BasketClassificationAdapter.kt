package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationBasketViewHolder
import com.ue.projects.framework.ueeventosdeportivos.holders.classification.ClassificationFootballSectionViewHolder

/**
 * Basketball classification shown by ClassificationBasketballFragment (its "ClassificationAdapter" of the
 * basket shape; the football ClassificationFragment2 uses another adapter under that name). Same rows as
 * the named ClassificationBasketAdapter (team rows of the standings, a group header before each group,
 * the ad slots at the given positions), on the hueco adapter of the copy. isCompact = the standings have
 * more than one group (the header then shows the group name, as the twin's hasGroups). The row theme is
 * fixed when the adapter is built, as in the twin.
 */
class BasketClassificationAdapter(
    context: Context,
    adManager: StickyBannerController?,
    private val isCompact: Boolean,
    /** Passed by the fragment (Utils.isTablet); the rows do not read it. */
    isTablet: Boolean,
    rows: List<Any?>,
    adSlots: List<Any?>,
    vararg positions: Int?
) : BannerListAdapter(context, adManager, rows, adSlots, StandingRow::class.java, arrayOf(*positions)) {

    private val isDarkTheme: Boolean = Utils.isDarkTheme(context)

    /**
     * The context the rows were built with; updateData is called back with it.
     */
    val listState: Context
        get() = context

    /**
     * Rebuilds the rows (teams plus ad slots at the positions), like init.
     */
    fun updateData(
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
        ClassificationBasketViewHolder.onCreate(parent, isDarkTheme)

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        if (holder is ClassificationFootballSectionViewHolder) {
            holder.onBind((item as? EquipoBaloncestoVista)?.grupo, isCompact)
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The row gets its index among the teams (ads and headers left out), so the striping does
        // not shift around them.
        if (holder is ClassificationBasketViewHolder && item is EquipoBaloncestoVista) {
            holder.onBind(getFixedIndex(position) ?: position, item)
        }
    }

    /**
     * A team stays in the previous team's section when both have the same group (two missing groups
     * count as equal); the first team always opens a section.
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean =
        item != null && TextUtils.equals((item as? EquipoBaloncestoVista)?.grupo, (nextItem as? EquipoBaloncestoVista)?.grupo)
}
