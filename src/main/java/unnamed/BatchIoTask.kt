package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO part of one team's answer in AgendaFragment.fetchTeamMatches (SwitchingSuspendLambda kind 1):
 * the team's events are turned into agenda events, kept when they are against one of the opponent
 * ids (all of them when there are none) and added to the fragment's events. fetchTeamMatches sets
 * totalMatchDays to the number of teams asked; each answer counts it down, and the last one marks
 * the pinned events and rebuilds the list on the main thread, as MatchDayResultsCallback does.
 */
class BatchIoTask(
    private val opponentIds: List<*>,
    private val body: ResultsTeamDTO,
    private val teamId: String,
    private val fragment: AgendaFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = ArrayList<SportEvent2>()
        for (event in body.getPlayersAndCoaches()) {
            if (event !is SportEvent2) continue
            val against = opponentIds.isEmpty() || (event is MatchDetails &&
                (opponentIds.contains(event.local?.id) || opponentIds.contains(event.visitante?.id)))
            if (against) {
                events.add(event)
            }
        }
        val last: Boolean
        // Answers of the several teams arrive on IO threads at the same time.
        synchronized(fragment) {
            fragment.allMatches.addAll(events)
            fragment.totalMatchDays--
            last = fragment.totalMatchDays <= 0
        }
        if (last) {
            withContext(Dispatchers.Main) {
                fragment.loadPinnedMatches()
                fragment.progressView2?.visibility = View.GONE
                fragment.swipeRefresh2?.isRefreshing = false
                fragment.updateEmptyState(fragment.allMatches)
                fragment.refreshIfVisible()
            }
        }
    }
}
