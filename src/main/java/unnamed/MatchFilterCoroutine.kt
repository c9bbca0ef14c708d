/*
 * Narrows a response's match results to those in the agenda fragment's current competition whose
 * local or visiting team id is in the given id list, leaving out one excluded id. The filtered
 * list is then handed to the fragment's filterBlock on the main thread. The filtering itself runs
 * on whatever dispatcher the caller uses.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatchFilterCoroutine(
    private val matchIds: List<String?>,
    private val response: ApiResponse2,
    private val excludedMatchId: String?,
    private val agendaFragment: AgendaFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion) {
    suspend operator fun invoke() {
        val filterList: MutableList<String?> = mutableListOf<String?>()

        // Every occurrence of the excluded id is dropped, and duplicates and nulls in matchIds are
        // copied through as they are.
        matchIds.forEach { matchId ->
            if (matchId != excludedMatchId) {
                filterList.add(matchId)
            }
        }

        val resultModelList = response.playersAndCoaches

        val filteredModelList: MutableList<MatchResult> = mutableListOf<MatchResult>()
        // A null playersAndCoaches still delivers an empty list to filterBlock, so the fragment
        // always gets a callback.
        resultModelList?.forEach { item ->
            if (item.competicion?.id == agendaFragment.sportCode && item is MatchItemBase) {
                // With no ids to filter by, every match of the competition is kept; otherwise one of its teams must match
                if (filterList.isEmpty() || filterList.contains(item.local?.id) || filterList.contains(item.visitante?.id)) {
                    filteredModelList.add(item)
                }
            }
        }

        withContext(Dispatchers.Main) {
            agendaFragment.filterBlock(filteredModelList)
        }
    }
}
