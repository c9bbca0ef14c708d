/*
 * Holds one match record that Gson reads from the JSON keys named in each annotation, and turns it
 * into one of three display models. Each converter returns null unless sportEvent.event is
 * present. Otherwise it fills the model from the score, dates, editorial links, TV channels and
 * status, using empty strings for most missing text. buildCompetition and createTeam build the
 * competition and team parts the converters share. The converters only read the record's immutable
 * properties, so they can be called in any order.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Locale
import com.gi.elmundo.main.application.ElMundoApplication
import com.gi.elmundo.main.datatypes.IndexInfo
import com.ue.projects.framework.uecoreeditorial.utils.DateUtils
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper

data class DataTeamResult(
	@field:SerializedName("docType")
	val docType: LocalizedGroup?,
	@field:SerializedName("editorialInfo")
	val editorialInfo: EditorialInfo?,
	@field:SerializedName("id")
	val id: String?,
	@field:SerializedName("indexInfo")
	val indexInfo: IndexInfo?,
	@field:SerializedName("lastUpdate")
	val lastUpdate: String?,
	@field:SerializedName("matchDay")
	val matchDay: String?,
	@field:SerializedName("score")
	val score: Score?,
	@field:SerializedName("scoreDetails")
	val scoreDetails: ScoreDetails?,
	@field:SerializedName("season")
	val season: LocalizedGroup?,
	@field:SerializedName("sport")
	val sport: Sport2?,
	@field:SerializedName("sportEvent")
	val sportEvent: SportEvent?,
	@field:SerializedName("startDate")
	val startDate: String?,
	@field:SerializedName("startDateConfirmed")
	val startDateConfirmed: Boolean?,
	@field:SerializedName("statsDetails")
	val statsDetails: StatsDetails?,
	@field:SerializedName("tournament")
	val tournament: Tournament2?,
	@field:SerializedName("tv")
	val tv: List<LocalizedGroup>?
) {

	/**
	 * Returns null when sportEvent.event is missing; otherwise fecha keeps the raw eventDate
	 * string as received.
	 */
	fun toEventInfo(): RaceResults? {
		if (sportEvent?.event != null) {
			return RaceResults(
				id
			).apply {
				eventoIdApi = id
				fecha = indexInfo?.eventDate
				competicion = buildCompetition(this@DataTeamResult.sportEvent)
				val jornada = this@DataTeamResult.matchDay
				// matchDay fills both Jornada arguments, so a null matchDay passes null twice.
				competicion?.jornada = Jornada(jornada, jornada)
				url = editorialInfo?.url ?: ""
				editorialInfo?.otherUrls?.let { otherUrlsList ->
					for (otherUrl in otherUrlsList) {
						// Only tags equal to CHRONICLE or DIRECT are used and other tags are
						// ignored; if a tag repeats, the later entry overwrites the earlier one.
						when (otherUrl.tag) {
							DataTeamResult.CHRONICLE -> {
								editorialInfoUrlCronica = otherUrl.url
							}
							DataTeamResult.DIRECT -> {
								editorialInfoUrlDirecto = otherUrl.url
							}
						}
					}
				}
				// Only the first TV entry's name is used; an empty or null list leaves canalTv
				// untouched.
				tv?.let {
					if (it.isNotEmpty()) {
						canalTv = it[0].displayName
					}
				}
				periodo = score?.period?.displayName
				// Status id and name fall back to empty strings, so estado is always built even
				// when the status is absent.
				estado = NamedEntry(this@DataTeamResult.sportEvent?.status?.id ?: "", this@DataTeamResult.sportEvent?.status?.displayName ?: "")
			}
		}
		return null
	}

	fun toDetailedResult(): SportsMatch? {
		val dateTimeFormatHelper = DateUtils
		// Both teams use flag images when the tournament is marked national; a null isNational
		// counts as a club.
		return sportEvent?.event?.let { event ->
			SportsMatch(id,
				createTeam(event.homeTeam, tournament?.isNational == true),
				createTeam(event.awayTeam, tournament?.isNational == true)
			).apply {
				eventoIdApi = id
				resultadoLocal = score?.homeTeam?.totalScore ?: ""
				resultadoVisitante = score?.awayTeam?.totalScore ?: ""
				// eventDate must match yyyy-MM-dd'T'HH:mm. fecha becomes weekday, day and short
				// month in the app's language, while hora keeps only hours and minutes in the
				// device locale, so a time part of T20:45 gives "20:45". A missing eventDate gives
				// an empty string for both.
				fecha = indexInfo?.eventDate?.let {
					dateTimeFormatHelper.updateFormatStrDate(
						it,
						"yyyy-MM-dd'T'HH:mm", "EEEE dd MMM", Locale.forLanguageTag(LanguageHelper.getLanguage(ElMundoApplication.getInstance())))
				} ?: ""
				hora = indexInfo?.eventDate?.let {
					dateTimeFormatHelper.updateFormatStrDate(
						it,
						"yyyy-MM-dd'T'HH:mm", "HH:mm", Locale.getDefault())
				} ?: ""
				url = editorialInfo?.url ?: ""
				editorialInfo?.otherUrls?.let { otherUrlList ->
					for (otherUrl in otherUrlList) {
						when (otherUrl.tag) {
							DataTeamResult.CHRONICLE -> {
								urlCronica = otherUrl.url
							}
							DataTeamResult.DIRECT -> {
								setUrlDirecto(otherUrl.url)
							}
						}
					}
				}
				tv?.let {
					if (it.isNotEmpty()) {
						canalTv = it[0].displayName
					}
				}
				estadoId = sportEvent.status?.id ?: ""
				estadoName = sportEvent.status?.displayName ?: ""
			}
		}
	}

	fun toResult(): MatchDetails? {
		return sportEvent?.event?.let { event ->
			MatchDetails(
				id = id,
				local = createTeam(event.homeTeam, tournament?.isNational == true),
				visitante = createTeam(event.awayTeam, tournament?.isNational == true)
			).apply {
				eventoIdApi = id
				resultadoLocal = score?.homeTeam?.totalScore ?: ""
				resultadoVisitante = score?.awayTeam?.totalScore ?: ""
				subResultadoLocal = score?.homeTeam?.subScore ?: ""
				subResultadoVisitante = score?.awayTeam?.subScore ?: ""
				// A missing confirmation flag is treated as confirmed.
				isDateConfirmed = startDateConfirmed ?: true
				// Referee names are joined with joinToString's default ", " separator, so referees
				// A and B become "A, B"; a null list gives an empty string.
				setArbitro(sportEvent.referees?.joinToString {
					it
				} ?: "")
				fecha = indexInfo?.eventDate
				competicion = buildCompetition(sportEvent)
				val jornada = this@DataTeamResult.matchDay
				// buildCompetition returns a non-null MatchRoundInfo, so the assertion holds here.
				competicion!!.jornada = Jornada(jornada, jornada)
				url = editorialInfo?.url ?: ""
				editorialInfo?.otherUrls?.let { otherUrlList ->
					for (otherUrl in otherUrlList) {
						when (otherUrl.tag) {
							DataTeamResult.CHRONICLE -> {
								editorialInfoUrlCronica = otherUrl.url
							}
							DataTeamResult.DIRECT -> {
								editorialInfoUrlDirecto = otherUrl.url
							}
						}
					}
				}
				tv?.let {
					if (it.isNotEmpty()) {
						canalTv = it[0].displayName
					}
				}
				periodo = score?.period?.displayName
				estado = NamedEntry(sportEvent.status?.id ?: "", sportEvent.status?.displayName ?: "")
			}
		}
	}

	/**
	 * Tournament id and name come from this record, while phase, group and season come from the
	 * event passed in; each missing value becomes an empty string.
	 */
	fun buildCompetition(sportEvent: SportEvent?): MatchRoundInfo {
		return MatchRoundInfo(tournament?.id ?: "").apply {
			nombre = tournament?.name ?: ""
			fase = Classification(sportEvent?.phase?.id ?: "", sportEvent?.phase?.name ?: "")
			grupo = Team(sportEvent?.group?.id ?: "", sportEvent?.group?.name ?: "")
			temporada = sportEvent?.season?.name ?: ""
		}
	}

	companion object {
		/**
		 * Tag values that all three converters match against editorialInfo.otherUrls entries.
		 */
		const val CHRONICLE = "cronica"
		const val DIRECT = "directo"

		// National teams take their images from the flag list, clubs from the logo list
		@JvmStatic
		fun createTeam(team: Team4?, isNational: Boolean): Team2 {
			// Id and full name default to empty strings; shortName may stay null.
			return Team2(team?.id ?: "", team?.fullName ?: "").apply {
				shortName = team?.abbName
				// For national teams the last flag is the main image and the first flag is the
				// logo, so with one flag both are the same URL. An empty or missing flag list
				// falls back to the team's imageUrl.
				imageUrl = if (isNational) {
					team?.images?.urlFlag?.let { it.lastOrNull() as String? } ?: team?.imageUrl
				} else {
					val urlLogo = team?.images?.urlLogo
					if (urlLogo != null && urlLogo.isNotEmpty()) {
						urlLogo.first() as String?
					} else {
						team?.imageUrl
					}
				}
				imageLogoUrl = if (isNational) {
					team?.images?.urlFlag?.let { it.firstOrNull() as String? } ?: team?.imageUrl
				} else {
					// The club logo has no fallback: an empty or missing logo list leaves
					// imageLogoUrl null.
					team?.images?.urlLogo?.getOrNull(0) as String?
				}
			}
		}
	}
}
