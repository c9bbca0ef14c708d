/*
 * Immutable data-class record of a user's engagement: consumed news IDs, crash, session and
 * activity counts, interstitial and rating timestamps, plus an optional rating-campaign snapshot.
 * Nullable fields may be absent.
 */
package com.ue.projects.framework.uecoreeditorial.utils

data class UEUserEngagementSnapshot(
        val consumedNewsIds: Set<String>,
        val appVersion: String?,
        val previousCrashCount: Int,
        val daysSinceInstall: Long,
        val daysWithoutCrashes: Long,
        val activeDays: Int,
        val sessions: Int,
        val sessionContentCount: Int,
        val currentSessionId: Long,
        val favouriteTeamSessionId: Long?,
        val lastInterstitialAt: Long?,
        val lastRatingAt: Long?,
        val ratingDisplayCount: Int,
        val isHeavyUser: Boolean,
        val campaign: UEAppRatingCampaignSnapshot?
)
