package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.util.Inflate

/**
 * The results calendar's list (ResultsCalendarFragment): the day's events in sections by sport, each
 * event in the agenda row of its kind (match, race, stage, tennis, or the plain row), with the
 * fragment's own slots (HUECO items) placed at the fragment's positions. The slot views come from the
 * fragment's hooks: createItemView builds one, onBindItemView prepares it, onItemBound binds it and
 * isItemHidden keeps it out of the visibility count. The rows answer to the fragment as MatchListener
 * and EventHandler3 (clicks and pins), with the links of the event's group.
 */
class ResultsCalendarAdapter(
    private val fragment: ResultsCalendarFragment<*>,
    private val adapterContext: Context,
    items: List<SportEvent2>,
    huecos: List<Any>?,
    huecoClass: Class<*>?,
    huecoPositions: Array<Int>
) : HuecoAdapter(adapterContext, items, huecos, SportEvent2::class.java, huecoClass, *huecoPositions) {

    /**
     * The fragment's new events, with the same slots at the same positions.
     */
    fun setItems(list: List<SportEvent2>) {
        val positions = this.positions ?: emptyArray()
        init(adapterContext, list, adItems, SportEvent2::class.java, huecoClass, *positions.copyOf())
    }

    // Slots use 7 and section headers 8, above the row types below.
    override fun getFixedViewType(): Int = 7

    override fun getDefaultViewType(position: Int): Int {
        return when (getDataItem(position)) {
            is TennisStats -> TYPE_TENNIS
            is MatchDetails -> TYPE_MATCH
            is RaceResults -> TYPE_RACE
            is StageResults -> TYPE_STAGE
            else -> TYPE_EVENT
        }
    }

    /**
     * Consecutive events of the same sport share a section (ResultsCalendarFragment.getItemPosition
     * counts the sections the same way).
     */
    override fun areDuplicates(item: Any?, nextItem: Any?): Boolean {
        val previous = item as? SportEvent2 ?: return false
        val next = nextItem as? SportEvent2 ?: return false
        return previous.tipoDeporte == next.tipoDeporte
    }

    override fun createFixedViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchDayHeaderViewHolder(Inflate.inflate(parent.context, R.layout.match_day_header_section, parent))
    }

    override fun bindFixed(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder as? MatchDayHeaderViewHolder)?.titleView?.text = (item as? SportEvent2)?.sportName ?: ""
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MATCH -> MotorRaceHolder.create(parent)
            TYPE_RACE -> RaceAgendaViewHolder(Inflate.inflate(parent.context, R.layout.agenda_resultados_motor_item, parent))
            TYPE_STAGE -> MotorGroupHolder(Inflate.inflate(parent.context, R.layout.agenda_resultados_motor_item, parent))
            TYPE_TENNIS -> TennisResultViewHolder(Inflate.inflate(parent.context, R.layout.agenda_resultado_tenis_item, parent))
            else -> EventRowHolder(Inflate.inflate(parent.context, R.layout.agenda_resultados_motor_item, parent))
        }
    }

    override fun bindData(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val event = item as? SportEvent2 ?: return
        val links = linksOf(event)
        val place = placeInSection(position, event)
        when (holder) {
            is MotorRaceHolder -> MotorRaceHolder.bind(holder, event as MatchDetails, event.competicion?.nombre ?: "", links, fragment, fragment, place, null, 0)
            is RaceAgendaViewHolder -> RaceAgendaViewHolder.bindRaceEvent(holder, event as RaceResults, links, fragment, fragment, place, null, 0)
            is MotorGroupHolder -> MotorGroupHolder.bind(holder, event as StageResults, links, fragment, fragment, place, null, 0)
            is TennisResultViewHolder -> TennisResultViewHolder.bindMatch(holder, event as TennisStats, links, fragment, fragment, place, null, 0)
            is EventRowHolder -> holder.bind(event, links, place, fragment, fragment)
        }
    }

    override fun createView(position: Int, item: Any?, parent: ViewGroup?): View? {
        return fragment.createItemView(position, item, parent)
    }

    override fun prepareView(view: ViewGroup, item: Any?) {
        fragment.onBindItemView(view, item)
    }

    override fun bindView(view: View?, item: Any?) {
        fragment.onItemBound(view, item)
    }

    override fun shouldShowHueco(item: Any?): Boolean = !fragment.isItemHidden(item)

    // Counts for the slot's impression only while it is on screen.
    override fun isViewVisible(view: View?, item: Any?): Boolean = view?.isShown == true

    // A cached slot view leaves its row so that it can be attached again or released.
    override fun detachView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    override fun recycleView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * The links (native ids) of the group the event belongs to; null when no group holds it.
     */
    private fun linksOf(event: SportEvent2): List<Category>? {
        return fragment.events?.firstOrNull { group -> group.getSportEvents()?.contains(event) == true }?.getNativeIds()
    }

    /**
     * The row's place in its section, as the agenda rows draw it: 1 first, 2 last, 3 in between,
     * 4 alone. Neighbours that are slots or of another sport end the section.
     */
    private fun placeInSection(position: Int, event: SportEvent2): Int {
        val previous = if (position > 0) getDataItem(position - 1) as? SportEvent2 else null
        val next = getDataItem(position + 1) as? SportEvent2
        val first = previous == null || previous.tipoDeporte != event.tipoDeporte
        val last = next == null || next.tipoDeporte != event.tipoDeporte
        return when {
            first && last -> 4
            last -> 2
            first -> 1
            else -> 3
        }
    }

    /**
     * Row of an event of no kind of its own: title, status, channel, match day, pin and links.
     */
    class EventRowHolder(view: View) : AgendaResultViewHolder(view) {
        fun bind(event: SportEvent2, links: List<Category>?, place: Int, listener: MatchListener, handler: EventHandler3) {
            bindPinAndLinks(links, listener, handler, event)
            titleLabel?.text = event.name ?: event.competicion?.nombre ?: ""
            bindStatus(event, "HH:mm", false)
            bindMatchDay(place, null)
        }
    }

    companion object {
        const val TYPE_EVENT = 0
        const val TYPE_MATCH = 2
        const val TYPE_RACE = 3
        const val TYPE_STAGE = 4
        const val TYPE_TENNIS = 5
    }
}
