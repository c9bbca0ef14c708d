/*
 * Holds one immutable set of engagement figures: the constructor stores each of its fifteen
 * arguments in a final field, and each getter returns one field unchanged. No value is checked,
 * derived or copied, so callers get back exactly the objects and numbers they passed in.
 */
package unnamed;

import java.util.Set;

/**
 * Immutable engagement figures that UserEngagement.refreshState publishes to campaignState. The
 * nullable Longs are null when the event never happened (no favourite added, no interstitial, no
 * rating shown); campaign is null when no "app_rating" campaign is configured.
 */
public final class EngagementSnapshot {
    /**
     * Kept by reference, so changes the caller later makes to this set show through the snapshot.
     */
    private final Set consumedNewsIds;
    private final String appVersion;
    private final int previousCrashCount;
    private final long daysSinceInstall;
    private final long daysWithoutCrashes;
    private final int activeDays;
    private final int sessions;
    private final int sessionContentCount;
    private final long currentSessionId;
    /**
     * Boxed so that null can mark a missing value; the plain long fields have no such marker.
     */
    private final Long favouriteTeamSessionId;
    private final Long lastInterstitialAt;
    private final Long lastRatingAt;
    private final int ratingDisplayCount;
    private final boolean heavyUser;
    private final CampaignInfo campaign;

    /**
     * Arguments are taken in field order; nulls are accepted for every reference argument and
     * returned as they are by the getters.
     */
    public EngagementSnapshot(Set consumedNewsIds, String appVersion, int previousCrashCount, long daysSinceInstall,
            long daysWithoutCrashes, int activeDays, int sessions, int sessionContentCount, long currentSessionId,
            Long favouriteTeamSessionId, Long lastInterstitialAt, Long lastRatingAt, int ratingDisplayCount,
            boolean heavyUser, CampaignInfo campaign) {
        this.consumedNewsIds = consumedNewsIds;
        this.appVersion = appVersion;
        this.previousCrashCount = previousCrashCount;
        this.daysSinceInstall = daysSinceInstall;
        this.daysWithoutCrashes = daysWithoutCrashes;
        this.activeDays = activeDays;
        this.sessions = sessions;
        this.sessionContentCount = sessionContentCount;
        this.currentSessionId = currentSessionId;
        this.favouriteTeamSessionId = favouriteTeamSessionId;
        this.lastInterstitialAt = lastInterstitialAt;
        this.lastRatingAt = lastRatingAt;
        this.ratingDisplayCount = ratingDisplayCount;
        this.heavyUser = heavyUser;
        this.campaign = campaign;
    }

    /**
     * Returns the stored set itself, so a caller can modify it; the snapshot only fixes which set
     * it refers to.
     */
    public final Set getConsumedNewsIds() {
        return this.consumedNewsIds;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getPreviousCrashCount() {
        return this.previousCrashCount;
    }

    public final long getDaysSinceInstall() {
        return this.daysSinceInstall;
    }

    public final long getDaysWithoutCrashes() {
        return this.daysWithoutCrashes;
    }

    public final int getActiveDays() {
        return this.activeDays;
    }

    public final int getSessions() {
        return this.sessions;
    }

    public final int getSessionContentCount() {
        return this.sessionContentCount;
    }

    public final long getCurrentSessionId() {
        return this.currentSessionId;
    }

    /**
     * May be null; unboxing it straight into a long throws NullPointerException, so check it
     * first.
     */
    public final Long getFavouriteTeamSessionId() {
        return this.favouriteTeamSessionId;
    }

    /**
     * May be null like the other boxed timestamps; check before unboxing.
     */
    public final Long getLastInterstitialAt() {
        return this.lastInterstitialAt;
    }

    public final Long getLastRatingAt() {
        return this.lastRatingAt;
    }

    public final int getRatingDisplayCount() {
        return this.ratingDisplayCount;
    }

    public final boolean isHeavyUser() {
        return this.heavyUser;
    }

    /**
     * May be null, so callers must check it before reading campaign details.
     */
    public final CampaignInfo getCampaign() {
        return this.campaign;
    }
}
