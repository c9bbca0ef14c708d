package unnamed

/**
 * Receives the events of one match-day request of the agenda (AgendaFragment.fetchMatches, through
 * AuthHelperClass).
 */
interface AgendaResultsCallback {

    fun onResults(events: ArrayList<SportEvent2>)

    fun onError()
}
