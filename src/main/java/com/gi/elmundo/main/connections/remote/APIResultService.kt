package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import com.gi.elmundo.main.datatypes.ResultsCompetitionEventDTO as CompetitionEventsResponse
import unnamed.CompetitionMatchDaysResponse
import unnamed.ResultsTeamDTO as ResultsTeamDto

interface APIResultService {

  /*
   * Retrieves results.
   * @param   url  Node URL.
   */
  @GET
  fun getResultCompetitionEvents(@Url url: String): Call<CompetitionEventsResponse>

  /*
  * Retrieves results.
  * @param   url  Node URL.
  */
  @GET

  @Headers("Cache-control: no-cache")
  fun getCompetitionMatchDays(@Url url: String): Call<CompetitionMatchDaysResponse>

  /*
  * Retrieves result details.
  * @param   url  Node URL.
  */
  @GET
  fun getResultsTeamMatches(@Url url: String): Call<ResultsTeamDto>
}
