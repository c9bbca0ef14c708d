package com.ue.projects.framework.ueanalitica.comscore.data

/**
 * The video that a comScore session measures. uniqueId is "provider:idVideo"; duration in
 * milliseconds (updated when the player reports it).
 */
data class UEComscoreVideoData(
    val idVideo: String?,
    val uniqueId: String,
    val appName: String?,
    val videoTitle: String,
    val section: String?,
    var duration: Long?,
    val provider: String?,
    val isLivestream: Boolean = false,
)
