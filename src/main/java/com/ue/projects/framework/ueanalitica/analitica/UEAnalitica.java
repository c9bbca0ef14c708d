package com.ue.projects.framework.ueanalitica.analitica;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.adobe.mobile.Analytics;
import com.marfeel.compass.core.model.multimedia.Event;
import com.marfeel.compass.tracker.multimedia.MultimediaTracking;
import com.ue.projects.framework.ueanalitica.manager.UEActionTracker;
import com.ue.projects.framework.ueanalitica.manager.UEStateTracker;
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager;
import com.ue.projects.framework.ueanalitica.marfeel.CompassTracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is a static entry point for analytics. Page views and actions go to the trackers held by
 * UETrackingManager, and page and video events also go to CompassTracker.
 */
public class UEAnalitica {

    /**
     * This is the key under which every page view built here records whether the page was
     * refreshed.
     */
    public static final String IS_REFRESHED = "refresh";
    /**
     * This label and VOD are the only two values sent as the video content type.
     */
    public static final String DIR = "dir";
    public static final String VOD = "vod";
    public static final String URL_APP_DEFAULT = "/appdefault";
    public static final String NATIVE_SHARING_ACTION = "content_shared";
    public static final String NATIVE_SHARING_UNKOWN_CONTENT = "native";

    public static final String VIDEO_VIEW = "Video:View";
    public static final String VIDEO_25 = "v_rep_25_del_video";
    public static final String VIDEO_50 = "v_rep_50_del_video";
    public static final String VIDEO_75 = "v_rep_75_del_video";
    public static final String VIDEO_COMPLETE = "Video:Complete";
    public static final String VIDEO_ERROR = "Video:Error";
    public static final String AUDIO_VIEW = "Audio:View";
    public static final String AUDIO_COMPLETE = "Audio:Complete";


    /**
     * Send Analytic Page View
     */

    public static void sendAnalyticPageView(Context context, String[] sections, String pageName, String pageDepth, boolean isRefresh, boolean checkDFP, String introTitle, HashMap<String, String> dfpParams, HashMap<String, String> firebaseParams) {
        sendAnalyticPageView(context, sections, pageDepth, pageName, null, null, null, null, null, null, null, null, null, isRefresh,checkDFP,introTitle, dfpParams, firebaseParams);
    }

    /**
     * Send Analytic Page View
     */
    public static void sendAnalyticPageView(Context context, String[] sections, String pageName, String pageDepth, boolean isRefresh, boolean checkDFP, String articleQuality, String introTitle, HashMap<String, String> dfpParams, HashMap<String, String> firebaseParams) {
        sendAnalyticPageView(context, sections, pageDepth, pageName, null, null, articleQuality, null, null, null, null, null, null, isRefresh,checkDFP,introTitle, dfpParams, firebaseParams);
    }

    /**
     * Send Analytic Page View
     */
    public static void sendAnalyticPageView(Context context, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignLocation, String screenName, boolean isRefresh, boolean checkDFP, String introTitle, HashMap<String, String> dfpParams, HashMap<String, String> firebaseParams) {
        // A null context sends nothing at all: no tracker, no trackLink and no Compass page.
        if (context == null) return;
        // Omniture is sent first with dfpParams, then Firebase with firebaseParams. Both are built
        // from the same page fields.
        sendAnalytic(false,context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, checkDFP, introTitle, dfpParams);
        sendAnalytic(true, context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName,isRefresh, checkDFP, introTitle, firebaseParams);
        UETrackingManager.getInstance().trackLink(introTitle, articleQuality);

        // Compass Marfeel tracking
        sendToCompass(introTitle);
    }

    /**
     * Send Analytic Page View
     */
    public static void sendAnalyticPageView(Context context, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignLocation, String screenName, boolean isRefresh, String introTitle, HashMap<String, String> dfpParams) {
        if (context == null) return;
        // Only the Firebase tracker is used in this overload, and checkDFP is always false.
        sendAnalytic(true, context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, isRefresh, false, introTitle, dfpParams);
        UETrackingManager.getInstance().trackLink(introTitle, articleQuality);

        // Compass Marfeel tracking
        sendToCompass(introTitle);
    }


    /**
     * Send Analytic Page View
     */
    private static void sendAnalytic(boolean isFirebase,Context context, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignLocation, String screenName, boolean isRefresh, boolean checkDFP, String introTitle, HashMap<String, String> dfpParams) {
        UETrackingManager trackingManager = UETrackingManager.getInstance();
        if (trackingManager != null) {
            // If the chosen tracker is null, the page view for that tracker is skipped without
            // error.
            UEStateTracker stateTracker = isFirebase ? trackingManager.getFirebaseTracker() : trackingManager.getOmnitureTracker();
            if (stateTracker != null) {
                // The version name may be null when the package lookup fails.
                HashMap<String, Object> deltaInfo = stateTracker.createTrackParams(context, getAppVersionName(context), sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, null, introTitle, checkDFP);
                // The refresh flag is stored as the string "true" or "false". It is set before the
                // dfpParams merge, so a "refresh" key in dfpParams replaces it.
                deltaInfo.put(IS_REFRESHED, Boolean.toString(isRefresh));
                // On key collisions, the extra params overwrite the values built by
                // createTrackParams.
                if (dfpParams != null && !dfpParams.isEmpty()) deltaInfo.putAll(dfpParams);
                stateTracker.trackData(context, deltaInfo);
            }
        }
    }

    /**
     * UEAnalitica tracking
     */
    public static void sendAnalyticPageView(Context context, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignLocation, String screenName, String channelId, boolean isRefresh, boolean checkDFP, boolean isPaywall, boolean isTab, boolean isDialog, String introTitle, HashMap<String, String> dfpParams) {
        if (context == null) return;
        // The manager receives every field at once, so this overload does not pick a tracker
        // itself.
        UETrackingManager.getInstance().trackData(context, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, introTitle, isRefresh, checkDFP, isPaywall, isTab, isDialog, dfpParams);
        UETrackingManager.getInstance().trackLink(introTitle, articleQuality);

        // Compass Marfeel tracking
        sendToCompass(introTitle);
    }


    /**
     * Compass tracking - Initialize Compass
     *
     * @param context
     * @param accountKey
     * @param marfeelEnabled
     */
    public static void initializeCompass(Context context, String accountKey, Boolean marfeelEnabled) {
        CompassTracker.Companion.initialize(context, accountKey, marfeelEnabled);
    }

    /**
     * Compass tracking - Enable/Disable Compass
     *
     * @param marfeelEnabled
     */
    public static void setEnableCompass(Boolean marfeelEnabled) {
        CompassTracker.Companion.setEnable(marfeelEnabled);
    }

    /**
     * Compass tracking - Track Video Event
     *
     * @param videoId
     * @param event
     * @param seconds
     */
    public static void trackVideoEvent(String videoId, Event event, int seconds) {
        CompassTracker.Companion.trackVideoEvent(videoId, event, seconds);
    }

    /**
     * Compass tracking
     *
     * @param pageDepth
     */
    private static void sendToCompass(String pageDepth) {
        // Every caller passes introTitle here, despite the parameter name.
        CompassTracker.Companion.trackNewPage(pageDepth);
    }

    public static void stopTracking(){
        CompassTracker.Companion.stopTracking();
    }

    private static String getAppVersionName(Context context) {
        // A null context yields a null version name instead of throwing.
        if (context == null) return null;

        try {
            // Any lookup failure, such as the package not being found, is reported as a null
            // version name.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Compass tracking - Init video item
     *
     * @param articleQuality
     * @param articleTags
     * @param channelId,
     * @param videoProvider
     * @param sourceURL
     * @param introTitle
     */
    public static MultimediaTracking initVideoItem(String articleQuality,
                                                   String articleTags,
                                                   String channelId,
                                                   String videoProvider,
                                                   String sourceURL,
                                                   String introTitle,
                                                   String livePlaybackDuration,
                                                   String seasonName,
                                                   Long liveStartTime,
                                                   long durationMillis,
                                                   boolean isLive) {

        return CompassTracker.Companion.initVideoItem(articleQuality, articleTags, channelId, videoProvider, sourceURL, introTitle, livePlaybackDuration, seasonName, liveStartTime, durationMillis, isLive);
    }

    public static void trackSharingAction(Context context, String actionParameter) {
        // A null context drops the sharing event before the manager is reached.
        if (context == null) return;
        UETrackingManager trackingManager = UETrackingManager.getInstance();
        trackingManager.trackSharingAction(context, actionParameter);
    }

    /**
     * Send Analytic Action
     *
     * @param context,
     * @param actionType     Action type
     * @param pageDepth      Page depth
     * @param pageName       Page name
     * @param subsection1    Subsection 1
     * @param subsection2    Subsection 2
     * @param articleQuality Article quality
     * @param articleId      Article identifier
     * @param articleAuthor  Article author
     * @param articleTags    Article tags
     * @param campaignId     Campaign Id
     * @param campaignName   Campaign Name
     * @param channelId      Channel Id - TrackingId
     * @param isRefresh      Check if page was refresh
     * @param videoAtion     Video action parameter
     * @param videoPayload   Video action payload
     * @param videoBytes     Video action bytes
     * @param videoVideoId   Video id for the video event

     */
    public static void trackVideoAction(
            Context context,
            String actionType,
            String pageDepth,
            String pageName,
            String subsection1,
            String subsection2,
            String articleQuality,
            boolean isRefresh,
            boolean checkDFP,
            String articleId,
            String articleAuthor,
            String articleTags,
            String campaignId,
            String campaignName,
            String channelId,
            String campaignLocation,
            String screenName,
            boolean isDirect,
            String videoAtion,
            String videoPayload,
            String videoBytes,
            String videoVideoId) {

        // This overload passes null for artificialIntroduce and artificialAction and forwards
        // everything else unchanged.
        trackVideoAction(context, actionType,
                pageDepth,
                pageName,
                subsection1,
                subsection2,
                articleQuality,
                isRefresh,
                checkDFP,
                articleId,
                articleAuthor,
                articleTags,
                campaignId,
                campaignName,
                channelId, null, null, campaignLocation, screenName, isDirect, videoAtion, videoPayload, videoBytes, videoVideoId);
    }

    /**
     * Send Analytic Action
     *
     * @param context,
     * @param actionType          Action type
     * @param pageDepth           Page depth
     * @param pageName            Page name
     * @param subsection1         Subsection 1
     * @param subsection2         Subsection 2
     * @param articleQuality      Article quality
     * @param articleId           Article identifier
     * @param articleAuthor       Article author
     * @param articleTags         Article tags
     * @param campaignId          Campaign Id
     * @param campaignName        Campaign Name
     * @param channelId           Channel Id - TrackingId
     * @param artificialIntroduce Track's Name
     * @param artificialAction    Track's Descritpion
     * @param campaignLocation    Campaign Location
     * @param isRefresh           Check if page was refresh
     * @param videoAtion          Video action parameter
     * @param videoPayload        Video action payload
     * @param videoVideoId        Video id for the video event

     */
    public static void trackVideoAction(
            Context context,
            String actionType,
            String pageDepth,
            String pageName,
            String subsection1,
            String subsection2,
            String articleQuality,
            boolean isRefresh,
            boolean checkDFP,
            String articleId,
            String articleAuthor,
            String articleTags,
            String campaignId,
            String campaignName,
            String channelId,
            String artificialIntroduce,
            String artificialAction,
            String campaignLocation,
            String screenName,
            boolean isDirect,
            String videoAtion,
            String videoPayload,
            String videoBytes,
            String videoVideoId) {

        if (context == null) return;
        // The isDirect flag becomes the content label: "dir" when true, "vod" otherwise.
        String videoContent = isDirect ? DIR : VOD;
        UETrackingManager trackingManager = UETrackingManager.getInstance();
        trackingManager.trackVideoAction(context, actionType,
                pageDepth,
                pageName,
                subsection1,
                subsection2,
                articleQuality,
                isRefresh,
                checkDFP,
                articleId,
                articleAuthor,
                articleTags,
                campaignId,
                campaignName,
                channelId,
                artificialIntroduce,
                artificialAction,
                campaignLocation,
                screenName,
                videoContent,
                videoAtion,
                videoPayload,
                videoBytes,
                videoVideoId);

    }

    /**
     * Send Analytic Action
     *
     * @param context,
     * @param actionType       Action type
     * @param sections         Sections
     * @param pageDepth        Page depth
     * @param pageName         Page name
     * @param subsection1      Subsection 1
     * @param subsection2      Subsection 2
     * @param articleQuality   Article quality
     * @param articleId        Article identifier
     * @param articleAuthor    Article author
     * @param articleTags      Article tags
     * @param campaignId       Campaing id
     * @param campaignName     Campaign nombre
     * @param campaignLocation Intro title
     */
    public static void sendAnalyticAction(Context context, String actionType, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignName, String campaignLocation, boolean isRefresh) {
        // A null context drops the action before the manager is reached.
        if (context == null) return;
        UETrackingManager.getInstance().trackAction(context, actionType, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignName, campaignLocation, isRefresh);
    }

    /**
     *
     *
     * @param context,
     * @param actionType       Action type
     * @param sections         Sections
     * @param pageDepth        Page depth
     * @param pageName         Page name
     * @param subsection1      Subsection 1
     * @param subsection2      Subsection 2
     * @param articleQuality   Article quality
     * @param articleId        Article identifier
     * @param articleAuthor    Article author
     * @param articleTags      Article tags
     * @param campaignId       Campaing id
     * @param campaignName     Campaign nombre
     * @param channelId        Channel Id
     * @param campaignLocation Intro title
     * @param isRefresh        Is app refreshed
     * @param hashmap          Action parameters
     */
    public static void sendAnalyticAction(Context context, String actionType, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignName, String channelId, String campaignLocation, boolean isRefresh, HashMap<String, Object> hashmap) {
        // A null context drops the action before the manager is reached. The hashmap is forwarded
        // untouched.
        if (context == null) return;
        UETrackingManager.getInstance().trackAction(context, actionType, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignName, channelId, campaignLocation, isRefresh, hashmap);
    }

    /**
     * Send Analytic Action to Omniture and Firebase
     *
     * @param context,
     * @param actionType Action type
     * @param hashmap    Omniture action parameters
     * @param payload    Firebase action parameters
     */
    public static void sendAnalyticAction(Context context, String actionType, HashMap<String, Object> hashmap, HashMap<String, Object> payload) {
        // The Omniture call runs first and, through mapSectionPathToSubsections, may overwrite
        // "be_page_section" in its map. If the same map is passed as both hashmap and payload, the
        // Firebase call sees only the first segment, so its sections array has a single entry.
        sendAnalyticAction(false, context, actionType, hashmap);
        sendAnalyticAction(true, context, actionType, payload);
    }

    /**
     * The isFirebase flag selects which tracker receives this action. A null manager or tracker
     * means nothing is sent.
     */
    private static void sendAnalyticAction(boolean isFirebase, Context context, String actionType, HashMap<String, Object> hashmap) {
        UETrackingManager trackingManager = UETrackingManager.getInstance();
        if (trackingManager == null) return;
        // The same getter result is used as both a state tracker and an action tracker. Its type
        // must satisfy both interfaces.
        UEStateTracker stateTracker = isFirebase ? trackingManager.getFirebaseTracker() : trackingManager.getOmnitureTracker();
        UEActionTracker actionTracker = isFirebase ? trackingManager.getFirebaseTracker() : trackingManager.getOmnitureTracker();
        // The section mapping runs before the trackers are null-checked. The caller's map may be
        // rewritten even when nothing is sent.
        String[] sections = mapSectionPathToSubsections(hashmap);
        if (stateTracker != null && actionTracker != null) {
            // A missing key yields "". A key mapped to null yields null, because getOrDefault only
            // falls back when there is no mapping. A non-String value throws ClassCastException at
            // this cast.
            String contentType = hashmap != null && !hashmap.isEmpty() ? (String) hashmap.getOrDefault("be_page_content_type", "") : "";
            HashMap<String, Object> deltaInfo = stateTracker.createCommonTrackParams(context, getAppVersionName(context), sections, null, null, contentType, null);
            // Caller entries are merged last, so they replace any common param with the same key.
            if (hashmap != null && !hashmap.isEmpty()) deltaInfo.putAll(hashmap);
            actionTracker.trackAction(context, actionType, deltaInfo);
        }
    }

    // Splits the section path into subsections and keeps only the first one as the page section
    private static String[] mapSectionPathToSubsections(HashMap<String, Object> hashmap){
        // The result is null unless the map holds a non-null, non-empty "be_page_section" value.
        if (hashmap == null || !hashmap.containsKey("be_page_section")) return null;
        Object sectionObj = hashmap.get("be_page_section");
        if (sectionObj == null) return null;
        String sectionPath = sectionObj.toString();
        if (sectionPath.isEmpty()) return null;
        // Both "/" and ":" act as separators. For example, "Deportes/Futbol: Liga " becomes
        // ["Deportes", "Futbol", "Liga"] after trimming, and the map keeps "Deportes". Empty
        // pieces from "//" or a leading separator are dropped.
        sectionPath = sectionPath.replace("/", ":");
        String[] sections = sectionPath.split(":");
        ArrayList<String> filteredSections = new ArrayList<>();
        for(String section: sections){
            if (section == null) continue;
            String filterSection = section.trim();
            if (filterSection.isEmpty()) continue;
            filteredSections.add(filterSection);
        }
        // A path made only of separators or spaces, such as "/", returns null and leaves the map
        // unchanged.
        if (filteredSections.isEmpty()) return null;
        // This writes into the caller's map. After the call, "be_page_section" holds only the
        // first trimmed segment, and line 407 then copies that value over the common params.
        hashmap.put("be_page_section", filteredSections.get(0));
        return filteredSections.toArray(new String[0]);
    }

    /**
     * Send Analytic Action
     *
     * @param context,
     * @param actionType Action type
     */
    public static void sendAnalyticAction(Context context, String actionType) {
        // The context is not checked here, so a null context is passed on to the manager as is.
        UETrackingManager.getInstance().trackAction(context, actionType);
    }

    /**
     * Get Omniture tracking identifier
     *
     * @return String value
     */
    public static String getTrackingIdentifierOmniture() {
        // If the Adobe library throws for any reason, callers get the fixed string "NoId" instead
        // of an exception. Callers must treat "NoId" as "no identifier".
        try {
            return Analytics.getTrackingIdentifier();
        } catch (Exception ex) {
            return "NoId";
        }
    }

}
