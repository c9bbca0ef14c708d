package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Answer of the competitors request of the agenda (AgendaFragment.fetchCompetitionInfo): the teams of
 * the tournament become the team list the filter dialog offers (AgendaFragment.selectedMatches),
 * built as the screen's other team rows are (DataTeamResult.createTeam). The body has the results
 * service's shape, the list under "data". A failed or empty answer leaves the list as it was, and
 * the dialog then offers the teams of the loaded matches.
 */
class CompetitorsCallback(
    private val kind: Int,
    private val fragment: AgendaFragment
) : LoadCallback {

    private class CompetitorsResponse(@SerializedName("data") val data: List<Team4>?)

    override fun onSuccess(result: String?) {
        if (!fragment.isAdded) return
        val teams = try {
            Gson().fromJson(result, CompetitorsResponse::class.java)?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (teams.isNullOrEmpty()) return
        fragment.selectedMatches.clear()
        for (team in teams) {
            fragment.selectedMatches.add(DataTeamResult.createTeam(team, false))
        }
    }

    override fun onFailure3() {
    }
}
