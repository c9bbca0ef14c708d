package com.ue.projects.framework.ueanalitica.comscore

/**
 * Where the playback of one video stands for comScore: its content or one of its ads.
 */
enum class UEComscoreVideoStatus {
    NONE,
    INITIALIZED,
    VIDEO_PLAY,
    VIDEO_PAUSE,
    VIDEO_END,
    AD_PLAY,
    AD_PAUSE,
    AD_END
}
