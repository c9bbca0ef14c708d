package com.gi.elmundo.main.video

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

/**
 * Helpers for YouTube videos embedded in a news item.
 */
object YoutubeUtils {

    private const val YOUTUBE_WATCH_URL = "https://www.youtube.com/watch?v="

    /**
     * The watch page of the video, used as the video's detail URL in analytics.
     */
    fun getYoutubeUrl(videoId: String?): String {
        return YOUTUBE_WATCH_URL + (videoId ?: "")
    }

    /**
     * The title of the item's multimedia entry stored under the video id, or "" when the item, the
     * entry or its title is missing (the cell then falls back to the item title).
     */
    fun getYoutubeTitleAnalitica(cmsItem: CMSItem?, videoId: String?): String {
        if (cmsItem == null || videoId == null) {
            return ""
        }
        return cmsItem.multimedia?.get(videoId)?.title ?: ""
    }
}
