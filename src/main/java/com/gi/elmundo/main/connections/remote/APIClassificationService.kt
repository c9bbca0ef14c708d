/*
 * Declares a Retrofit GET whose full address is given per call, returning a classification
 * response.
 */
package com.gi.elmundo.main.connections.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.ClassificationResponse

interface APIClassificationService {
  @GET
  fun getClassification(@Url url: String): Call<ClassificationResponse>
}
