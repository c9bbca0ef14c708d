package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import com.gi.elmundo.main.datatypes.mastersonline.MastersOnlineMBAResponse
import com.gi.elmundo.main.datatypes.MasterMBAItem
import com.gi.elmundo.main.datatypes.mastersonline.MasterOnlineCategoryResponse

interface APIMastersOnlineService {

    /*
     * Retrieves online masters.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersCompleteList(@Url url: String?): Call<List<MasterOnlineCategoryResponse>>

    /*
     * Retrieves online masters from a selected category.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersCategory(@Url url: String): Call<MasterOnlineCategoryResponse>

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
    fun getMastersMBAJson(@Url url: String?): Call<List<MastersOnlineMBAResponse>>
}
