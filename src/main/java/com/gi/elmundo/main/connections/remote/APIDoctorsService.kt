/*
 * Declares a Retrofit GET that takes its whole URL as an argument and returns doctors.
 */
package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.DoctorsResponse

interface APIDoctorsService {
    @GET
    fun getDoctors(@Url url: String): Call<DoctorsResponse>
}
