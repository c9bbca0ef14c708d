/*
 * Retrofit service with one suspending POST to /clm/v1/segment that sends a ClmSegmentationRequest
 * as the JSON body and returns the decoded ClmSegmentationResponse, so it must be called from a
 * coroutine.
 */
package com.welredor.android.classificationmodels.api

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import retrofit2.http.Body
import retrofit2.http.POST

public interface ClmSegmentationApi {

    @POST("/clm/v1/segment")
    public suspend fun getClassificationModelSegments(
        @Body clmSegmentationRequest: ClmSegmentationRequest
    ): ClmSegmentationResponse

}
