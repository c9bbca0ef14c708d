/*
 * Declares a Retrofit GET that takes its whole URL as an argument and returns a games list.
 */
package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import com.gi.elmundo.main.datatypes.juegos.Juego

interface APIJuegosService {
    @GET
    fun getJuegos(@Url url: String): Call<List<Juego>>
}
