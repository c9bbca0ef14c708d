/*
 * Declares how a page-view tracker builds its parameter maps and sends them. UETrackingManager
 * calls one of the build methods, adds its own keys to the returned map, and then passes it to
 * trackData. When the tracker also implements UEActionTracker, the manager sends the map as an
 * action instead.
 */
package com.ue.projects.framework.ueanalitica.manager;

import android.content.Context;

import java.util.HashMap;

/**
 * A tracker of screen views (states): it builds the parameters of a view and sends them.
 */
public interface UEStateTracker {

    /**
     * Gets a map already built by one of the methods below. For page views, UETrackingManager has
     * first added the refresh flag and any DFP params, and the DFP params replace equal keys.
     */
    void trackData(Context context, HashMap<String, Object> trackParams);

    HashMap<String, Object> createTrackParams(Context context, String appVersion, String[] sections, String title, String paywallState, boolean isPwa);

    /**
     * UETrackingManager uses this overload for page views, actions with page fields and video
     * actions, passing its arguments by position. The returned map must be mutable, because the
     * manager puts into it afterwards.
     */
    HashMap<String, Object> createTrackParams(Context context, String appVersion, String[] sections, String newsId, String title, String metaKeywords, String typeMultimediaElement, String paywallState, String universalArticleType, String typeArticleSwiped, String scrolDepth, String trafficSource, String seoJournalistName, String articleTags, String templateMediaMode, String originArticleUrl, boolean isPwa);

    /**
     * Takes the same fields as the overload above, plus the paywall and signwall flags.
     */
    HashMap<String, Object> createTrackParamsWithPayWallAndSignWall(Context context, String appVersion, String[] sections,
                                                                     String newsId, String title, String metaKeywords,
                                                                     String typeMultimediaElement, String paywallState,
                                                                     String universalArticleType, String typeArticleSwiped,
                                                                     String scrolDepth, String trafficSource,
                                                                     String seoJournalistName, String articleTags,
                                                                     String templateMediaMode, String originArticleUrl,
                                                                     boolean isPwa, boolean isPayWallContent,
                                                                     boolean isVisiblePayWall,
                                                                     boolean isSignWallContent);

    HashMap<String, String> createAdditionalTrackParams(HashMap<String, String> fixedParamsMap, HashMap<String, String> additionalParamsMap);

    /**
     * UETrackingManager uses this for a bare action when the action tracker is also a state
     * tracker. Otherwise the action gets an empty map.
     */
    HashMap<String, Object> createCommonTrackParams(String appVersion);

    HashMap<String, Object> createCommonTrackParams(Context context, String appVersion, String[] sections, String newsId, String title, String paywallState, String originArticleUrl);

    /**
     * UETrackingManager sends the returned map as an action named by the same typeItemShared
     * value.
     */
    HashMap<String, Object> createTrackSharingParams(Context context, String appVersion, String typeItemShared);
}
