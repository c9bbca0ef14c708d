package com.cyratra.android.tblnative;

/**
 * Answer of a native unit's fetch: the recommendations, or why they could not be fetched.
 */
public interface TBLRecommendationRequestCallback {

    void onRecommendationsFetched(TBLRecommendationsResponse tblRecommendationsResponse);

    void onRecommendationsFailed(Throwable throwable);
}
