package unnamed;

/**
 * The app-rating campaign part of an EngagementSnapshot: whether the campaign is enabled, its
 * criteria, and whether it came from the debug override (UserEngagement.cachedCampaign) instead
 * of the master config.
 */
public final class CampaignInfo {
    private final boolean enabled;
    private final CampaignCriteria criteria;
    private final boolean debugOverride;

    public CampaignInfo(boolean enabled, CampaignCriteria criteria, boolean debugOverride) {
        this.enabled = enabled;
        this.criteria = criteria;
        this.debugOverride = debugOverride;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final CampaignCriteria getCriteria() {
        return this.criteria;
    }

    public final boolean isDebugOverride() {
        return this.debugOverride;
    }

    public String toString() {
        return "CampaignInfo(enabled=" + this.enabled + ", criteria=" + this.criteria + ", isDebugOverride="
                + this.debugOverride + ")";
    }
}
