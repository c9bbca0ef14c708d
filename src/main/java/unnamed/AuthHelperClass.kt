package unnamed

import com.google.gson.Gson

/**
 * Answer of the agenda's match-day request (AgendaFragment.fetchMatches). The body has the shape of
 * the results service's event lists (ResultsTeamDTO, as the per-team request of the same screen);
 * its entries become the screen's events and go to [callback]. Nothing is delivered once the
 * fragment is no longer added.
 */
class AuthHelperClass(
    private val kind: Int,
    private val fragment: AgendaFragment,
    private val callback: AgendaResultsCallback
) : LoadCallback {

    override fun onSuccess(result: String?) {
        if (!fragment.isAdded) return
        val response = try {
            Gson().fromJson(result, ResultsTeamDTO::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (response == null) {
            callback.onError()
            return
        }
        val events = ArrayList<SportEvent2>()
        for (event in response.getPlayersAndCoaches()) {
            if (event is SportEvent2) {
                events.add(event)
            }
        }
        callback.onResults(events)
    }

    override fun onFailure3() {
        if (!fragment.isAdded) return
        callback.onError()
    }
}
