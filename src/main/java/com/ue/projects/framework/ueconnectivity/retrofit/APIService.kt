package com.ue.projects.framework.ueconnectivity.retrofit

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Retrofit service of the registration API that RetrofitManager's clients create. The service is
 * built on the endpoint's own URL, so a call goes to the base URL itself.
 */
interface APIService {

    /** PUT of a json body to the endpoint the service was created for; the answer is read as text. */
    @PUT(".")
    fun commonPutRequest(@Body body: RequestBody?): Call<ResponseBody>
}
