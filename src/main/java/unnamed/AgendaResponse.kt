/*
 * Turns the agenda feed's JSON text into one flat list of CompetitionItem and wraps it; parse does
 * all the reading and the constructor only holds the result, which getProgrammedCompetitions hands
 * back unchanged.
 */
package unnamed

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONException

/**
 * The agenda's tournaments feed (BaseFragment2's ARG_URL_AGENDA): groups, each with its "tournaments",
 * read into CompetitionItem entries (position in feed order, id, native ids with their parent id), the
 * same reading as ParseTournamentsTask.
 */
class AgendaResponse(private val programmedCompetitions: List<CompetitionItem>) {

    fun getProgrammedCompetitions(): List<CompetitionItem> = programmedCompetitions

    companion object {
        /**
         * Null for an empty or malformed feed.
         */
        @JvmStatic
        fun parse(json: String?): AgendaResponse? {
            if (json == null || TextUtils.isEmpty(json)) {
                return null
            }
            try {
                // A body whose top level is not a JSON array throws JSONException here, so parse
                // returns null.
                val groups = JSONArray(json)
                val competitions = ArrayList<CompetitionItem>()
                // Starts at -1 and is raised before each use, so positions run from 0 and continue
                // across groups: groups of 2 and 3 tournaments give 0 to 4.
                var position = -1
                for (i in 0 until groups.length()) {
                    // A group that is not an object or has no "tournaments" array is skipped and
                    // uses up no position.
                    val tournaments = groups.optJSONObject(i)?.optJSONArray("tournaments") ?: continue
                    for (j in 0 until tournaments.length()) {
                        val tournament = tournaments.optJSONObject(j) ?: continue
                        val competition = CompetitionItem()
                        position++
                        competition.setPosition(position)
                        competition.setId(tournament.optString("id"))
                        val nativeId = tournament.optJSONObject("nativeid")
                        if (nativeId != null) {
                            // Read once per tournament and given to every one of its native-id
                            // categories.
                            val idParent = nativeId.optString("idparent")
                            val items = nativeId.optJSONArray("items")
                            if (items != null) {
                                val nativeIds = ArrayList<Category>()
                                for (k in 0 until items.length()) {
                                    // Unlike the opt reads above, a non-object item throws
                                    // JSONException, and the whole feed then parses to null.
                                    val item = items.getJSONObject(k)
                                    val category = Category()
                                    category.setId(item.optString("id"))
                                    category.setName(item.optString("name"))
                                    category.setId_parent(idParent)
                                    nativeIds.add(category)
                                }
                                competition.setNativeIds(nativeIds)
                            }
                        }
                        competitions.add(competition)
                    }
                }
                return AgendaResponse(competitions)
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
