package com.ue.projects.framework.uecoreeditorial.video

/**
 * One video the user has played: its id and how many times it has been played (autoplay limit).
 */
data class PlayedVideo(
    var idVideo: String? = null,
    var times: Int = 0,
)
