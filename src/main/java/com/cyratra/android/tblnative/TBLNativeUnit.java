/*
 * Turns a unit's page, placement name and request data into one recommendations request, sends it
 * through the publisher's recommendations API and passes the answer to the caller's callback
 * wrapped in TBLRecommendationsResponse. fetchRecommendations first checks that the SDK has an
 * application context and the publisher a name, then initializes the publisher's API if needed,
 * and only then installs the click listener and sends the request. With no listener set, that
 * click listener returns true for every item.
 */
package com.cyratra.android.tblnative;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLNativeListener;
import com.cyratra.androidinternal.api.TBPlacementRequest;
import com.cyratra.androidinternal.api.TBPublisherApi;
import com.cyratra.androidinternal.api.TBRecommendationRequestCallback;
import com.cyratra.androidinternal.api.TBRecommendationsRequest;
import com.cyratra.androidinternal.api.TBRecommendationsResponse;
import com.cyratra.androidinternal.api.TaboolaApi;

/**
 * A native placement: fetches its recommendations through the publisher's recommendations API;
 * clicks on the items' views reach the listener, which decides whether the SDK opens them.
 */
public class TBLNativeUnit {

    private final TBLNativePage mPage;
    private final String mPlacementName;
    private final TBLPublisherInfo mPublisherInfo;
    private final TBLRequestData mRequestData;
    private final TBLNativeListener mListener;

    public TBLNativeUnit(TBLNativePage page, String placementName, TBLPublisherInfo publisherInfo, TBLRequestData requestData, TBLNativeListener listener) {
        mPage = page;
        mPlacementName = placementName;
        mPublisherInfo = publisherInfo;
        // A null request data is replaced by a default TBLRequestData, so fetchRecommendations can
        // read its getters without null checks.
        mRequestData = requestData != null ? requestData : new TBLRequestData();
        mListener = listener;
    }

    public String getPlacementName() {
        return mPlacementName;
    }

    public void fetchRecommendations(final TBLRecommendationRequestCallback callback) {
        Context context = Taboola.getTBLImpl().getApplicationContext();
        // When a precondition is missing, the failure reaches the callback at once on the calling
        // thread and no request is sent.
        if (context == null || mPublisherInfo == null || TextUtils.isEmpty(mPublisherInfo.getPublisherName())) {
            callback.onRecommendationsFailed(new IllegalStateException("The SDK is not initialized or the publisher is missing"));
            return;
        }
        String publisher = mPublisherInfo.getPublisherName();
        TaboolaApi taboolaApi = TaboolaApi.getInstance();
        TBPublisherApi publisherApi = TaboolaApi.getInstance(publisher);
        // Initialization runs only while the publisher's API reports itself uninitialized; a null
        // API key is passed as "".
        if (!publisherApi.isInitialized()) {
            String apiKey = mPublisherInfo.getApiKey();
            taboolaApi.init(context, publisher, apiKey != null ? apiKey : "");
        }
        // The click listener of the recommendations API is global: the unit that fetched last
        // hears the clicks.
        taboolaApi.setOnClickListener((placementName, itemId, clickUrl, isOrganic) ->
                mListener == null || mListener.onItemClick(placementName, itemId, clickUrl, isOrganic, null));

        TBPlacementRequest placementRequest = new TBPlacementRequest(mPlacementName, mRequestData.getRecCount());
        // The target type is set only when it is non-empty, so an empty value leaves the request's
        // own default.
        if (!TextUtils.isEmpty(mRequestData.getTargetType())) {
            placementRequest.setTargetType(mRequestData.getTargetType());
        }
        // Both dimensions must be positive: width 300 with height 0 leaves the default thumbnail
        // size.
        if (mRequestData.getThumbnailWidth() > 0 && mRequestData.getThumbnailHeight() > 0) {
            placementRequest.setThumbnailSize(mRequestData.getThumbnailWidth(), mRequestData.getThumbnailHeight());
        }
        TBRecommendationsRequest request = new TBRecommendationsRequest(mPage.getPageUrl(), mPage.getSourceType());
        request.addPlacementRequest(placementRequest);
        // Failures from the API are passed to the caller unchanged; only a successful response is
        // wrapped.
        TaboolaApi.getInstance(publisher).fetchRecommendations(request, new TBRecommendationRequestCallback() {
            @Override
            public void onRecommendationsFetched(TBRecommendationsResponse recommendationsResponse) {
                callback.onRecommendationsFetched(new TBLRecommendationsResponse(recommendationsResponse));
            }

            @Override
            public void onRecommendationsFailed(Throwable error) {
                callback.onRecommendationsFailed(error);
            }
        });
    }
}
