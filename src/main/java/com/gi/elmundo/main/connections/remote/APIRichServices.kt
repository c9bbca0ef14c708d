package com.gi.elmundo.main.connections.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface APIRichServices {
    /**
     * Returns the raw body unparsed; the caller reads and closes it.
     */
    @GET
    fun getRich(@Url url: String): Call<ResponseBody>

    /**
     * No typed model; the resulting object depends on the converter Retrofit is built with.
     */
    @GET
    fun getRichReport(@Url url: String): Call<Any>
}
