package tv.melsadex.sdk.internal;

/**
 * Limits of the Explore More widget (ExploreMoreContainer): how many times it may be shown in a
 * session, and the minimum number of seconds after a dismissal before it is shown (or recreated)
 * again.
 */
public final class ExploreMoreSettings {
    public final int maxShowCount;
    public final int minIntervalSeconds;

    public ExploreMoreSettings(int maxShowCount, int minIntervalSeconds) {
        this.maxShowCount = maxShowCount;
        this.minIntervalSeconds = minIntervalSeconds;
    }
}
