package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.datatypes.MasterMBAItem

interface APIMastersService {

    /*
     * Retrieves masters.
     * @param   url  Node URL.
     */
    @GET
    fun getMasters(@Url url: String?): Call<List<MasterItem>>

    /*
     * Retrieves masters MBA.
     * @param   url  Node URL.
     */
    @GET
    fun getMastersMBA(@Url url: String?): Call<List<MasterMBAItem>>
}
