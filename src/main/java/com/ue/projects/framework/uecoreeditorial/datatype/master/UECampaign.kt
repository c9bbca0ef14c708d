package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * A campaign shown to the users (such as the app rating) and the criteria to show it.
 */
data class UECampaign(
    val id: String,
    val enabled: Boolean,
    val criteria: UECampaignCriteria,
)
