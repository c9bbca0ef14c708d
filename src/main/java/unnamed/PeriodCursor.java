/*
 * Tracks a session's place as a window index, a sequence number and, for ad sessions, the ad
 * period. canUse compares an event's period against that place to decide whether the event lies
 * beyond it. updateWindowIndex remaps the window index when the timeline changes, using the
 * owner's shared window and period objects as scratch space.
 */
package unnamed;

public final class PeriodCursor {
    public boolean isDone;
    public boolean isPrepared;
    public PeriodRef mediaPeriodId;
    public final SessionTracker owner;
    public final String periodUid;
    public long positionUs;
    public int windowIndex;

    public PeriodCursor(SessionTracker owner, String periodUid, int windowIndex, PeriodRef mediaPeriodId) {
        this.owner = owner;
        this.periodUid = periodUid;
        this.windowIndex = windowIndex;
        // Holds the given period's sequence number, or -1 when there is no period.
        this.positionUs = mediaPeriodId == null ? -1L : mediaPeriodId.sequence;
        // Only ad periods are kept, so a content session leaves mediaPeriodId null.
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
            return;
        }
        this.mediaPeriodId = mediaPeriodId;
    }

    public final boolean canUse(PlaybackEvent eventTime) {
        BasePeriodRef eventPeriod = eventTime.periodId;
        MediaSourceInfo timeline = eventTime.timeline;
        if (eventPeriod == null) {
            // Without a period on the event, only a different window index counts.
            return this.windowIndex != eventTime.windowIndex;
        }
        long sequence = this.positionUs;
        if (sequence == -1) {
            return false;
        }
        // A higher event sequence always counts. An equal or lower sequence needs an ad session to
        // compare positions.
        if (eventPeriod.sequence <= sequence) {
            BasePeriodRef sessionPeriod = this.mediaPeriodId;
            if (sessionPeriod == null) {
                return false;
            }
            int sessionAdGroup = sessionPeriod.adGroup;
            int eventPeriodIndex = timeline.indexOf(eventPeriod.uid);
            int sessionPeriodIndex = timeline.indexOf(sessionPeriod.uid);
            if (eventPeriod.sequence < sessionPeriod.sequence || eventPeriodIndex < sessionPeriodIndex) {
                return false;
            }
            if (eventPeriodIndex > sessionPeriodIndex) {
                return true;
            }
            if (eventPeriod.isAd()) {
                int adGroup = eventPeriod.adGroup;
                int adIndex = eventPeriod.adIndex;
                // Example: for a session in ad group 1, index 0, an event in group 1, index 2
                // counts, but an event in group 0 does not.
                return adGroup > sessionAdGroup || (adGroup == sessionAdGroup && adIndex > sessionPeriod.adIndex);
            }
            int nextAdGroup = eventPeriod.nextAdGroup;
            // A content event counts if it has no next ad group or its next ad group is past the
            // session's group.
            return nextAdGroup == -1 || nextAdGroup > sessionAdGroup;
        }
        return true;
    }

    public final boolean updateWindowIndex(MediaSourceInfo oldTimeline, MediaSourceInfo newTimeline) {
        int index = this.windowIndex;
        // A window present in the old timeline is remapped through its first period that still
        // exists in the new timeline. That period's window becomes the index, and -1 results if no
        // period survives.
        if (index < oldTimeline.windowCount()) {
            SessionTracker tracker = this.owner;
            oldTimeline.window(index, tracker.window);
            int period = tracker.window.firstPeriod;
            while (true) {
                if (period > tracker.window.lastPeriod) {
                    index = -1;
                    break;
                }
                int newPeriodIndex = newTimeline.indexOf(oldTimeline.periodUid(period));
                if (newPeriodIndex != -1) {
                    index = newTimeline.period(newPeriodIndex, tracker.period, false).windowIndex;
                    break;
                }
                period++;
            }
        } else if (index >= newTimeline.windowCount()) {
            index = -1;
        }
        this.windowIndex = index;
        // The session stays usable only if it still has a window and, for an ad session, its
        // period is still in the new timeline.
        return index != -1 && (this.mediaPeriodId == null || newTimeline.indexOf(this.mediaPeriodId.uid) != -1);
    }
}
