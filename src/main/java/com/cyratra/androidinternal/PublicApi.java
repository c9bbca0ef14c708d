/*
 * Groups the public methods of the SDK's classes as nested interfaces: setup and fetching on the
 * native API, web view registration on the JS integration, and the request, placement, item, view
 * and response types. The interfaces declare signatures only. Builder-style methods return their
 * concrete class, such as TaboolaApi or TBRecommendationsRequest, so the types allow calls to be
 * chained on the result.
 */
package com.cyratra.androidinternal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import com.cyratra.androidinternal.api.TBImageView;
import com.cyratra.androidinternal.api.TBPlacement;
import com.cyratra.androidinternal.api.TBPlacementRequest;
import com.cyratra.androidinternal.api.TBRecommendationItem;
import com.cyratra.androidinternal.api.TBRecommendationRequestCallback;
import com.cyratra.androidinternal.api.TBRecommendationsRequest;
import com.cyratra.androidinternal.api.TBTextView;
import com.cyratra.androidinternal.api.TaboolaApi;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.js.OnRenderListener;
import com.cyratra.androidinternal.js.TaboolaJs;
import com.cyratra.androidinternal.listeners.TaboolaOnClickListenerCustomData;

import java.util.List;
import java.util.Map;

/**
 * The public contract of the SDK's integrations: what publishers call on the native API, its
 * requests, placements and items, and on the JS integration.
 */
public interface PublicApi {

    /**
     * Setup methods return TaboolaApi, and fetch results arrive through a
     * TBRecommendationRequestCallback rather than as a return value.
     */
    interface PublicTaboolaApi {
        TaboolaApi init(Context context, String publisherId, String sdkId);

        TaboolaApi setOnClickListener(TaboolaOnClickListener taboolaOnClickListener);

        TaboolaApi setOnClickListenerCustomData(TaboolaOnClickListenerCustomData extraDataOnClickListener);

        TaboolaApi setImagePlaceholder(Drawable drawable);

        TaboolaApi setLogLevel(int logLevel);

        TaboolaApi setOnClickIgnoreTimeMs(int ignoreTimeMS);

        void handleAttributionClick(Context context);

        void fetchRecommendations(TBRecommendationsRequest tbRecommendationsRequest, TBRecommendationRequestCallback callback);

        /**
         * Varargs lets one call ask for the next batch of several placements at once.
         */
        void getNextBatchForPlacements(TBRecommendationRequestCallback callback, TBPlacement... tbPlacements);

        void getNextBatchForPlacement(TBPlacement tbPlacement, TBRecommendationRequestCallback callback);

        /**
         * This overload also takes a count of items, which the two-argument form leaves out.
         */
        void getNextBatchForPlacement(TBPlacement tbPlacement, int count, TBRecommendationRequestCallback callback);
    }

    /**
     * Every method returns TaboolaJs. A render listener is tied to one WebView, either at
     * registration or later through setOnRenderListener.
     */
    interface PublicTaboolaJs {
        TaboolaJs setLogLevel(int logLevel);

        TaboolaJs setOnClickListener(TaboolaOnClickListener onClickListener);

        TaboolaJs init(Context context);

        TaboolaJs registerWebView(WebView webView);

        TaboolaJs setOnRenderListener(WebView webView, OnRenderListener onRenderListener);

        TaboolaJs registerWebView(WebView webView, OnRenderListener renderListener);

        TaboolaJs unregisterWebView(WebView webView);
    }

    /**
     * Each view getter takes a Context because building an Android view needs one; the views come
     * back as TBTextView or TBImageView.
     */
    interface PublicTBRecommendationItem {
        TBTextView getBrandingView(Context context);

        TBTextView getDescriptionView(Context context);

        TBTextView getTitleView(Context context);

        void handleClick(Context context);

        void prefetchThumbnail();

        TBImageView getThumbnailView(Context context);
    }

    /**
     * A recommendations request is built with setters, and its placement requests are added one at
     * a time.
     */
    interface PublicTBRecommendationsRequest {
        TBRecommendationsRequest setSourceType(String sourceType);

        TBRecommendationsRequest setPageUrl(String pageUrl);

        TBRecommendationsRequest setUserUnifiedId(String unifeidId);

        TBRecommendationsRequest setUserReferrer(String referer);

        TBRecommendationsRequest addPlacementRequest(TBPlacementRequest placementRequest);
    }

    interface PublicTBPlacementRequest {
        TBPlacementRequest setName(String name);

        TBPlacementRequest setRecCount(int count);

        TBPlacementRequest setTargetType(String targetType);

        /**
         * Width comes first, then height.
         */
        TBPlacementRequest setThumbnailSize(int width, int height);
    }

    interface PublicTBPlacement {
        List<TBRecommendationItem> getItems();

        void prefetchThumbnails();
    }

    interface PublicTBView {
        void handleClick();
    }

    /**
     * Placements come keyed by a String.
     */
    interface PublicTBRecommendationsResponse {
        Map<String, TBPlacement> getPlacementsMap();
    }
}
