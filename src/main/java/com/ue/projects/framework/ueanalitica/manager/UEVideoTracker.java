package com.ue.projects.framework.ueanalitica.manager;

import android.content.Context;

/**
 * A tracker of the actions on videos (play, pause, progress...) with the data of the video.
 */
public interface UEVideoTracker {

    void trackVideoAction(Context context, String actionName, String videoName, String articlePosition, String categoryName, String metaKeywords, String brandVersion, boolean isPwa, boolean autoPlay, String videoId, String videoOrigin, String originArticleUrl, String sectionName, String subsectionName, String playerVersion, String carType, String percentageStart, String progressTracking, String videoVersion, String componentType, String newsId, String seoJournalistName, String pubDate, String title);
}
