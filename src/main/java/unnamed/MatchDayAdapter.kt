package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecoreeditorial.utils.Utils

/**
 * The agenda's horizontal strip of match days. Each row shows the day's name (MDayDetail.describeMatch
 * with the fragment's sport code); the fragment's selected day is shown selected and in bold.
 */
class MatchDayAdapter(
    private val fragment: AgendaFragment,
    val items: ArrayList<MDayDetail>,
    private val listener: MatchDayClickListener?
) : RecyclerView.Adapter<MatchDayAdapter.DayHolder>() {

    /**
     * Name of each match day by its number. The events list (AgendaResultsAdapter) titles a section
     * whose label is a bare number with it.
     */
    val itemStates = HashMap<Int, String>()

    init {
        for (day in items) {
            val number = day.matchDay ?: continue
            itemStates[number] = day.describeMatch(fragment.sportCode, false)
        }
    }

    class DayHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val label = TextView(parent.context)
        val padding = Utils.dpToPx(parent.context, 12)
        label.setPadding(padding, padding, padding, padding)
        label.gravity = Gravity.CENTER
        label.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DayHolder(label)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = items[position]
        val selected = day == fragment.selectedMatchDay
        holder.label.text = day.describeMatch(fragment.sportCode, false)
        holder.label.isSelected = selected
        holder.label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.label.setOnClickListener(listener?.forDay(day) ?: ClickDispatcher7(7, fragment, day))
    }
}
