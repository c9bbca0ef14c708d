package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * The agenda calendar's date picker (CalendarFragment.onContentView), opened at the selected day. A
 * picked day becomes the agenda's selected day as with the calendar's own date button: the agenda
 * fragment (BaseFragment2, found among the fragments of the manager this dialog is shown in) rebuilds
 * its strip of days around it and reloads its events. The dialog keeps the agenda's tournaments
 * (events); TaggedAdapter.updateFragmentList hands it a newer list through tournaments and
 * refreshTournaments.
 */
class DateFilterDialog(private val calendar: Calendar?) : DialogFragment() {

    /** For the fragment manager's re-creation: the picker then opens at today. */
    constructor() : this(null)

    /** The tournaments of the agenda when the dialog opened (CalendarFragment.tournaments). */
    @JvmField var events: List<CompetitionItem?>? = null

    /** A newer tournaments list, applied by refreshTournaments. */
    @JvmField var tournaments: List<CompetitionItem?>? = null

    /** Selection mode set by the caller (CalendarFragment opens it with 2: one day). */
    @JvmField var mode: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val current = calendar ?: Calendar.getInstance()
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = current.clone() as Calendar
            picked.set(year, month, day)
            onDayPicked(picked)
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The tournaments given last replace the ones the dialog opened with.
     */
    fun refreshTournaments() {
        val list = tournaments
        if (list != null) {
            events = list
        }
    }

    private fun onDayPicked(picked: Calendar) {
        val agenda = parentFragmentManager.fragments.filterIsInstance<BaseFragment2>().lastOrNull() ?: return
        agenda.selectedCalendar = picked
        agenda.setupCalendar()
    }
}
