/*
 * Retrofit GET endpoint that fetches a classification from a URL the caller supplies.
 */
package com.gi.elmundo.main.data.services

import com.gi.elmundo.main.datatypes.ClassificationDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface APIClassificationService {
    @GET
    fun getClassification(@Url url: String?): Call<ClassificationDTO>
}
