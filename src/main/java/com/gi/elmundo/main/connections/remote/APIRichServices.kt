package com.gi.elmundo.main.connections.remote

import com.gi.elmundo.main.datatypes.ricos.RichReport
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
     * The reports block of the rich list, parsed by the client's converter.
     */
    @GET
    fun getRichReport(@Url url: String): Call<RichReport>
}
