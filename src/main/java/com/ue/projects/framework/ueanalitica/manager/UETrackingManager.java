package com.ue.projects.framework.ueanalitica.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.ueanalitica.comscore.UEComscoreSessionManager;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager;
import com.ue.projects.framework.ueanalitica.utils.AdvType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide holder of the registered trackers. Every tracking call is fanned out to the
 * trackers of the type it concerns and skips the rest; with no tracker of that type it does
 * nothing. Video and ad events also go to the comScore sessions (when a comScore tracker is
 * registered) and to GfK (when it is initialised).
 */
public class UETrackingManager {

    /**
     * Key under which page views and actions record whether the page was refreshed.
     */
    private static final String IS_REFRESHED = "refresh";

    private static UETrackingManager instance;

    private final ArrayList<Object> trackers = new ArrayList<>();

    /**
     * comScore tracker: gives the app name used in the video metadata and takes the user consent.
     */
    public interface UEComscoreTracker {

        String getAppName();

        void updateUserConsent(String consent);
    }

    /**
     * Piano tracker: sends page views and takes the user consent.
     */
    public interface UEPianoTracker {

        void trackPageView(String url);

        void updateUserConsent(boolean consent);
    }

    public static synchronized UETrackingManager getInstance() {
        if (instance == null) {
            instance = new UETrackingManager();
        }
        return instance;
    }

    /**
     * A tracker already present (by equals) is not added again, so registering twice does not
     * double every dispatch.
     */
    public void addTracker(Object tracker) {
        if (tracker != null && !trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    /**
     * First registered Firebase tracker, or null.
     */
    public UEFirebaseTracker getFirebaseTracker() {
        for (Object tracker : trackers) {
            if (tracker instanceof UEFirebaseTracker) {
                return (UEFirebaseTracker) tracker;
            }
        }
        return null;
    }

    /**
     * First registered tracker that is both a state and an action tracker and not the Firebase
     * one, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends UEStateTracker & UEActionTracker> T getOmnitureTracker() {
        for (Object tracker : trackers) {
            if (!(tracker instanceof UEFirebaseTracker) && tracker instanceof UEStateTracker && tracker instanceof UEActionTracker) {
                return (T) tracker;
            }
        }
        return null;
    }

    public UEComscoreTracker getComscoreTracker() {
        for (Object tracker : trackers) {
            if (tracker instanceof UEComscoreTracker) {
                return (UEComscoreTracker) tracker;
            }
        }
        return null;
    }

    public UEPianoTracker getPianoTracker() {
        for (Object tracker : trackers) {
            if (tracker instanceof UEPianoTracker) {
                return (UEPianoTracker) tracker;
            }
        }
        return null;
    }

    /**
     * The size is read once, so a tracker added while the loop runs is not reached in this pass.
     */
    public void resumeLifeCycle() {
        int size = trackers.size();
        for (int i = 0; i < size; i++) {
            Object tracker = trackers.get(i);
            if (tracker instanceof UELifecycleTracker) {
                ((UELifecycleTracker) tracker).resumeTracker();
            }
        }
    }

    public void pauseLifeCycle() {
        int size = trackers.size();
        for (int i = 0; i < size; i++) {
            Object tracker = trackers.get(i);
            if (tracker instanceof UELifecycleTracker) {
                ((UELifecycleTracker) tracker).pauseTracker();
            }
        }
    }

    /**
     * Page view with every dimension, sent to each state tracker with the same field order as
     * UEAnalitica's own page views; dfpParams are merged last and replace equal keys.
     */
    public void trackData(Context context, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignLocation, String screenName, String channelId, String introTitle, boolean isRefresh, boolean checkDFP, boolean isPaywall, boolean isTab, boolean isDialog, HashMap<String, String> dfpParams) {
        String appVersion = UEFirebaseTracker.getAppVersionName(context);
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEStateTracker) {
                UEStateTracker stateTracker = (UEStateTracker) tracker;
                HashMap<String, Object> deltaInfo = stateTracker.createTrackParams(context, appVersion, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, introTitle, checkDFP);
                deltaInfo.put(IS_REFRESHED, Boolean.toString(isRefresh));
                if (dfpParams != null && !dfpParams.isEmpty()) deltaInfo.putAll(dfpParams);
                stateTracker.trackData(context, deltaInfo);
            }
        }
    }

    /**
     * Sends the Piano page view of the link. A null or empty link, a null quality or a link under
     * "/appdefault" sends nothing.
     */
    public void trackLink(String link, String articleQuality) {
        if (TextUtils.isEmpty(link) || articleQuality == null || link.contains("/appdefault")) {
            return;
        }
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEPianoTracker) {
                ((UEPianoTracker) tracker).trackPageView(link);
            }
        }
    }

    public void trackAction(Context context, String actionType) {
        String appVersion = UEFirebaseTracker.getAppVersionName(context);
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEActionTracker) {
                HashMap<String, Object> deltaInfo = tracker instanceof UEStateTracker
                        ? ((UEStateTracker) tracker).createCommonTrackParams(appVersion)
                        : new HashMap<>();
                ((UEActionTracker) tracker).trackAction(context, actionType, deltaInfo);
            }
        }
    }

    public void trackAction(Context context, String actionType, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignName, String campaignLocation, boolean isRefresh) {
        trackAction(context, actionType, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignName, null, campaignLocation, isRefresh, null);
    }

    /**
     * Action with the page fields, sent to each tracker that is both a state and an action
     * tracker; the hashmap is merged last and replaces equal keys.
     */
    public void trackAction(Context context, String actionType, String[] sections, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignName, String channelId, String campaignLocation, boolean isRefresh, HashMap<String, Object> hashmap) {
        String appVersion = UEFirebaseTracker.getAppVersionName(context);
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEStateTracker && tracker instanceof UEActionTracker) {
                HashMap<String, Object> deltaInfo = ((UEStateTracker) tracker).createTrackParams(context, appVersion, sections, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, campaignName, channelId, null, false);
                deltaInfo.put(IS_REFRESHED, Boolean.toString(isRefresh));
                if (hashmap != null && !hashmap.isEmpty()) deltaInfo.putAll(hashmap);
                ((UEActionTracker) tracker).trackAction(context, actionType, deltaInfo);
            }
        }
    }

    /**
     * Video action: the page fields as in trackAction, sent as an action of actionType.
     */
    public void trackVideoAction(Context context, String actionType, String pageDepth, String pageName, String subsection1, String subsection2, String articleQuality, boolean isRefresh, boolean checkDFP, String articleId, String articleAuthor, String articleTags, String campaignId, String campaignName, String channelId, String artificialIntroduce, String artificialAction, String campaignLocation, String screenName, String videoContent, String videoAction, String videoPayload, String videoBytes, String videoId) {
        String appVersion = UEFirebaseTracker.getAppVersionName(context);
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEStateTracker && tracker instanceof UEActionTracker) {
                HashMap<String, Object> deltaInfo = ((UEStateTracker) tracker).createTrackParams(context, appVersion, null, pageDepth, pageName, subsection1, subsection2, articleQuality, articleId, articleAuthor, articleTags, campaignId, campaignLocation, screenName, channelId, null, checkDFP);
                deltaInfo.put(IS_REFRESHED, Boolean.toString(isRefresh));
                ((UEActionTracker) tracker).trackAction(context, actionType, deltaInfo);
            }
        }
    }

    /**
     * Sharing action: the shared platform goes in the sharing params of each state tracker and is
     * also the action name.
     */
    public void trackSharingAction(Context context, String actionParameter) {
        String appVersion = UEFirebaseTracker.getAppVersionName(context);
        for (Object tracker : new ArrayList<>(trackers)) {
            if (tracker instanceof UEStateTracker && tracker instanceof UEActionTracker) {
                HashMap<String, Object> deltaInfo = ((UEStateTracker) tracker).createTrackSharingParams(context, appVersion, actionParameter);
                ((UEActionTracker) tracker).trackAction(context, actionParameter, deltaInfo);
            }
        }
    }

    // ---- video and ads: comScore sessions (keyed by video id) and GfK streams ----

    private boolean hasComscore(String videoId) {
        return videoId != null && getComscoreTracker() != null;
    }

    private void trackGfk(Context context, int action, String videoId, String section, Long duration, long position, boolean fullscreen, boolean isAds) {
        UEGfkManager gfkManager = UEGfkManager.Companion.getInstance();
        if (gfkManager.isInitialized()) {
            gfkManager.trackStream(context, action, videoId, section, "", duration, position, fullscreen, false, isAds);
        }
    }

    public void trackVideoInitialized(Context context, String videoId, String title, String section, long duration, String provider, boolean isLiveStream) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.videoInitialized(UEComscoreSessionManager.INSTANCE.mapVideoData(videoId, getComscoreTracker().getAppName(), title, section, duration, provider != null ? provider : "", isLiveStream));
        }
    }

    public void trackVideoPlay(Context context, String videoId, String title, String section, long duration, long position, boolean fullscreen) {
        trackVideoPlay(context, videoId, title, section, duration, position, fullscreen, "", false);
    }

    public void trackVideoPlay(Context context, String videoId, String title, String section, long duration, long position, boolean fullscreen, String provider, boolean isLiveStream) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.videoPlay(UEComscoreSessionManager.INSTANCE.mapVideoData(videoId, getComscoreTracker().getAppName(), title, section, duration, provider != null ? provider : "", isLiveStream));
        }
        trackGfk(context, UEGfkManager.STREAM_PLAY, videoId, section, duration, position, fullscreen, false);
    }

    public void trackVideoResume(Context context, String videoId, String section, long duration, long position, boolean fullscreen) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.mediaResume(videoId);
        }
        trackGfk(context, UEGfkManager.STREAM_PLAY, videoId, section, duration, position, fullscreen, false);
    }

    public void trackMediaPause(Context context, String videoId, String section, long position) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.mediaPause(videoId);
        }
        trackGfk(context, UEGfkManager.STREAM_PAUSE, videoId, section, null, position, false, false);
    }

    /**
     * Pause caused by a seek: comScore already got the seek through trackVideoSeek, so only the
     * GfK stream is paused.
     */
    public void trackMediaSeekPause(Context context, String videoId, String section, long position) {
        trackGfk(context, UEGfkManager.STREAM_PAUSE, videoId, section, null, position, false, false);
    }

    public void trackVideoSeek(String videoId, long position) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.videoSeek(videoId, position);
        }
    }

    public void updateVideoDuration(String videoId, long duration) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.updateVideoDuration(videoId, duration);
        }
    }

    public void trackMediaStop(Context context, String videoId, String section, long duration, long position) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.mediaStop(videoId);
        }
        trackGfk(context, UEGfkManager.STREAM_STOP, videoId, section, duration, position, false, false);
    }

    /**
     * The stop comes before the removal, so the session still exists to be stopped.
     */
    public void trackMediaRemoved(Context context, String videoId, String section, long duration, long position) {
        trackMediaStop(context, videoId, section, duration, position);
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.removeVideo(videoId);
        }
    }

    public void trackAdPlay(Context context, String videoId, String section, long duration, long position, boolean fullscreen, AdvType advType) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.adPlay(UEComscoreSessionManager.INSTANCE.mapAdData(videoId, duration, advType != null ? advType : AdvType.PRE_ROLL_LABEL));
        }
        trackGfk(context, UEGfkManager.STREAM_PLAY, videoId, section, duration, position, fullscreen, true);
    }

    public void trackAdPause(String videoId) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.adPause(videoId);
        }
    }

    public void trackAdEnd(Context context, String videoId, String section, long duration, long position) {
        if (hasComscore(videoId)) {
            UEComscoreSessionManager.INSTANCE.adEnd(videoId);
        }
        trackGfk(context, UEGfkManager.STREAM_STOP, videoId, section, duration, position, false, true);
    }
}
