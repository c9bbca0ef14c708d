package com.dailymotion.player.android.sdk.utils

import com.dailymotion.player.android.sdk.PlayerParameters

/**
 * What a player loads once its JS player is ready: the video or playlist to play and the
 * parameters it was created with (start time, mute, loop, scale mode, custom config).
 */
internal data class LoadParams(
    val videoId: String?,
    val playlistId: String?,
    val playerParameters: PlayerParameters,
)
