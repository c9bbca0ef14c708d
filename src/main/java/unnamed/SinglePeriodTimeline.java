/*
 * Timeline with exactly one window and one period, both describing the wrapped manifest with unset
 * times and no ads. The period is identified by the shared placeholder UID, so lookups succeed
 * only for that exact object.
 */
package unnamed;

/**
 * A {@link MediaSourceInfo} with a single period wrapping a {@link MediaItem2}.
 */
public final class SinglePeriodTimeline extends MediaSourceInfo {

    public final MediaItem2 manifest;

    public SinglePeriodTimeline(MediaItem2 manifest) {
        this.manifest = manifest;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        // -9223372036854775807L marks an unset time
        window.set(
                Window2.DEFAULT_UID,
                manifest,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                true,
                false,
                null,
                0L,
                -9223372036854775807L,
                0,
                0,
                0L);
        // Forced to false after set(), whatever set() assigned.
        window.isDynamic = false;
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Ids are filled only when setIds is true; otherwise both id and uid stay null.
        Object id = setIds ? Integer.valueOf(0) : null;
        period.set(
                id,
                setIds ? PlaceholderTimeline.PLACEHOLDER_UID : null,
                0,
                -9223372036854775807L,
                0L,
                AdPlaybackInfo.NONE,
                true);
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Identity comparison: only the placeholder object itself gives index 0, and any other uid
        // gives -1.
        return uid == PlaceholderTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        // The index is ignored, since there is only one period.
        return PlaceholderTimeline.PLACEHOLDER_UID;
    }
}
