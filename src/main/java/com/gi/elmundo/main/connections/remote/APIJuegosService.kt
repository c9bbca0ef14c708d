package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.GameItem

interface APIJuegosService {
    @GET
    fun getJuegos(@Url url: String): Call<List<GameItem>>
}
