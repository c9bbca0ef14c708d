package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Match days of the competition (AgendaFragment.fetchMatchDays): the season, the competition and the days are kept
 * on the fragment, the day nearest to now becomes both the selected and the current day (as
 * MultiSwitchContinuation.loadMatchDays does), the match-day strip is filled, then that day's
 * events are loaded.
 */
class MatchDaysCallback(private val fragment: AgendaFragment) : Callback<CompetitionMatchDaysResponse> {

    override fun onResponse(call: Call<CompetitionMatchDaysResponse>, response: Response<CompetitionMatchDaysResponse>) {
        if (!fragment.isAdded) return
        val data = response.body()?.data
        val details = data?.matchDays?.details
        if (data == null || details.isNullOrEmpty()) {
            showError()
            return
        }
        fragment.season = data.seasonId
        // The competition's id: the agenda keeps only its events (refreshIfVisible) and names it in team requests.
        fragment.sportCode = data.tournamentId
        // The service's body reads the days with the datatypes model (MatchDaysData -> MatchDays),
        // which has no subphase or description; the screen keeps its own MDayDetail.
        fragment.matchDays = ArrayList(details.map { MDayDetail(it.startDate, it.matchDay, it.phase, null, null) })
        fragment.totalMatchDays = data.matchDays.total ?: details.size
        fragment.selectedMatchDay = fragment.findClosestMatchDay()
        fragment.currentMatchDay = fragment.findClosestMatchDay()
        val adapter = MatchDayAdapter(fragment, fragment.matchDays ?: ArrayList(), fragment.matchDayListener)
        fragment.matchDayAdapter = adapter
        fragment.matchDaysRecyclerView?.layoutManager =
            LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
        fragment.matchDaysRecyclerView?.adapter = adapter
        fragment.scrollToSelectedMatchDay()
        fragment.selectDefaultMatchDay()
    }

    override fun onFailure(call: Call<CompetitionMatchDaysResponse>, t: Throwable) {
        if (!fragment.isAdded) return
        showError()
    }

    private fun showError() {
        fragment.progressView2?.visibility = View.GONE
        fragment.swipeRefresh2?.isRefreshing = false
        fragment.updateEmptyState(fragment.allMatches)
    }
}
