package unnamed

import android.view.View

/**
 * Clicks on the agenda's match-day strip: a day's row selects that day (ClickDispatcher7 kind 7
 * clears the date filters, stores the day, redraws the strip and loads the day's events).
 */
class MatchDayClickListener(private val fragment: AgendaFragment) {

    fun forDay(day: MDayDetail): View.OnClickListener = ClickDispatcher7(7, fragment, day)
}
