/*
 * Retrofit endpoints: one posts a page URL with properties to fetch segment data, the other
 * fetches state for a URL passed as the "url" query parameter; both are suspend calls.
 */
package com.welredor.android.event.api

import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationRequest
import com.welredor.android.event.api.model.ContextualState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContextualInformationApi {
    @POST("/ctx/v1/segment")
    suspend fun getContextualInformation(
        @Body contextualInformationRequest: ContextualInformationRequest
    ): ContextualInformation

    @GET("/ctx/v1/state")
    suspend fun getState(
        @Query("url") url: String
    ): ContextualState
}
