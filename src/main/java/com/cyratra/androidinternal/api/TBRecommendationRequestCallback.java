/*
 * Receives the outcome of a recommendations fetch: the response on success, or the Throwable on
 * failure.
 */
package com.cyratra.androidinternal.api;

import androidx.annotation.Keep;

@Keep
public interface TBRecommendationRequestCallback {

    void onRecommendationsFetched(TBRecommendationsResponse recommendationsResponse);

    void onRecommendationsFailed(Throwable error);
}
