package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The sports data widget of the live events: whether it is used and its url.
 */
data class UEWidgetOptaConfig(
    var enabled: Boolean = false,
    var url: String? = null,
)
