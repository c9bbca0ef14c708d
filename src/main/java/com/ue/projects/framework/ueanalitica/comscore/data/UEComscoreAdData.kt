package com.ue.projects.framework.ueanalitica.comscore.data

import com.ue.projects.framework.ueanalitica.utils.AdvType

/**
 * An ad played inside the video idVideo; duration in milliseconds.
 */
data class UEComscoreAdData(
    val idVideo: String?,
    val duration: Long?,
    val advType: AdvType?,
)
