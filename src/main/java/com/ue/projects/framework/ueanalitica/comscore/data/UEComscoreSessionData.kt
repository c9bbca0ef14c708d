package com.ue.projects.framework.ueanalitica.comscore.data

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.ue.projects.framework.ueanalitica.comscore.UEComscoreVideoStatus

/**
 * The comScore measurement of one video: its own StreamingAnalytics, the metadata of its content
 * and the state of its playback.
 */
class UEComscoreSessionData(val videoData: UEComscoreVideoData) {
    val streamingAnalytics: StreamingAnalytics = StreamingAnalytics()
    var contentMetadata: ContentMetadata? = null
    var comscoreStatus: UEComscoreVideoStatus = UEComscoreVideoStatus.NONE
}
