/*
 * Declares the audience-matching POST in two forms over one path: an RxJava Single for reactive
 * callers and a suspend function for coroutines. Both send the given body as the payload.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AudienceMatchingApi {

    /**
     * Both methods post to this same path. Retrofit URL-encodes welredorId into the path segment.
     */
    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    fun getAudienceMatching(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody
    ): Single<AudienceMatchingResponse>

    /**
     * The suspend form returns the parsed response directly and throws on failure instead of
     * emitting an error.
     */
    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    suspend fun getAudienceMatchingSuspend(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody
    ): AudienceMatchingResponse
}
