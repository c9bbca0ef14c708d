/*
 * Wraps an ExoPlayer timeline and replaces one window uid and one period uid with fixed values:
 * the period uid is reported as PLACEHOLDER_UID and the window uid as Window.SINGLE_WINDOW_UID.
 * Index lookups by PLACEHOLDER_UID are mapped back to the real period uid.
 */
package unnamed;

public final class PlaceholderTimeline extends com.google.android.exoplayer2.source.ForwardingTimeline {
    public static final Object PLACEHOLDER_UID = new Object();

    public final Object periodUid;
    public final Object windowUid;

    public PlaceholderTimeline(com.google.android.exoplayer2.Timeline timeline, Object windowUid2, Object periodUid2) {
        super(timeline);
        this.windowUid = windowUid2;
        this.periodUid = periodUid2;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // PLACEHOLDER_UID is matched by identity; with no periodUid it is passed on unchanged.
        return this.timeline.getIndexOfPeriod(PLACEHOLDER_UID == uid && this.periodUid != null ? this.periodUid : uid);
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex, com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        // The uid is swapped only when setIds is true.
        if (StringUtils3.areEqual(period.uid, this.periodUid) && setIds) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = this.timeline.getUidOfPeriod(periodIndex);

        return StringUtils3.areEqual(uid, this.periodUid) ? PLACEHOLDER_UID : uid;
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex, com.google.android.exoplayer2.Timeline.Window window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // The window uid is swapped for every call, with no flag to check.
        if (StringUtils3.areEqual(window.uid, this.windowUid)) {
            window.uid = com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
