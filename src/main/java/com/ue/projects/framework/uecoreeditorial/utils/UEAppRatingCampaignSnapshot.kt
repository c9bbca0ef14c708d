/*
 * Holds an immutable snapshot of a rating campaign: enabled flag, criteria and debug override.
 */
package com.ue.projects.framework.uecoreeditorial.utils

import com.ue.projects.framework.uecoreeditorial.datatype.master.UECampaignCriteria

data class UEAppRatingCampaignSnapshot(
    val enabled: Boolean,
    val criteria: UECampaignCriteria,
    val isDebugOverride: Boolean
)
