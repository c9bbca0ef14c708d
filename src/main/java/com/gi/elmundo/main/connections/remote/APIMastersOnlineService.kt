package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.MbaResponse
import com.gi.elmundo.main.datatypes.MasterMBAItem
import unnamed.SectionResponse

interface APIMastersOnlineService {

    /*
     * Retrieves online masters.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersCompleteList(@Url url: String): Call<List<SectionResponse>>

    /*
     * Retrieves online masters from a selected category.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersCategory(@Url url: String): Call<SectionResponse>

    /*
     * Retrieves online masters MBA.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersMBA(@Url url: String): Call<List<MasterMBAItem>>

    /*
     * Retrieves online MBA with Json structure.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersMBAJson(@Url url: String): Call<List<MbaResponse>>
}
