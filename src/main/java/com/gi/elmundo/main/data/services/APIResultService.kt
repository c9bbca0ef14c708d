/*
 * Retrofit GET endpoints that take their full request URL from the caller and return either
 * competition events or a team's match results.
 */
package com.gi.elmundo.main.data.services

import com.gi.elmundo.main.datatypes.ResultsCompetitionEventDTO
import com.gi.elmundo.main.datatypes.ResultsTeamDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface APIResultService {
    @GET
    fun getResultCompetitionEvents(@Url url: String): Call<ResultsCompetitionEventDTO>
    @GET
    fun getResultsTeamMatches(@Url url: String): Call<ResultsTeamDTO>
}
