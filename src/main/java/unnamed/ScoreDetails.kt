/*
 * Gson model reading the JSON "goals" field into a private MatchCompetitors value.
 */
package unnamed

import com.google.gson.annotations.SerializedName as ApiField
import unnamed.MatchCompetitors as CompetitorsTeams

data class ScoreDetails(@ApiField("goals") private val competitorsTeams: CompetitorsTeams?)
