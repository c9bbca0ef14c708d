package com.ue.projects.framework.uecoreeditorial.video

/**
 * The played videos kept as JSON (Gson) in the "played_videos" preference, newest first.
 */
data class PlayedVideos(
    var list: List<PlayedVideo>? = null,
)
