package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.content.Context

/**
 * The surveys offered to the users, each for some sections.
 */
data class UESurveyUserZoom(
    var surveys: List<UESurvey>? = null,
) {
    /**
     * The first survey of section that the user has not been shown yet.
     */
    fun getUESurvey(context: Context?, section: String): UESurvey? =
        surveys?.firstOrNull { it.matchesSection(section) && !it.isShown(context) }
}
