package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The agenda's horizontal strip of days (BaseFragment2): each row shows the short weekday and the day
 * of the month; the fragment's selected day is shown selected and in bold, and a tap selects the day
 * (BaseFragment2.onDateSelected). The fragment refills days when it rebuilds the strip.
 */
class DayStripAdapter(
    private val fragment: BaseFragment2,
    val days: ArrayList<Calendar>
) : RecyclerView.Adapter<DayStripAdapter.DayHolder>() {

    class DayHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = days.size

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
        val day = days[position]
        val selectedDay = fragment.selectedCalendar
        // Same calendar day, whatever the time of day.
        val selected = selectedDay != null &&
                selectedDay.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
                selectedDay.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
        val weekday = SimpleDateFormat("EEE", LocaleUtils.getLocale()).format(day.time)
        holder.label.text = "$weekday\n${day.get(Calendar.DAY_OF_MONTH)}"
        holder.label.isSelected = selected
        holder.label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // The day is passed as held in days, so BaseFragment2 finds its index with indexOf.
        holder.label.setOnClickListener { fragment.onDateSelected(day) }
    }
}
