/*
 * Mutable description of one playback window: its media item, timing in microseconds and
 * milliseconds, seek and live flags, and the range of period indices it spans. A window starts out
 * pointing at a shared default media item, and set overwrites all its fields in one call so the
 * same object can be refilled. equals and hashCode cover the same fields, letting windows be
 * compared by value.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class TimelineWindow implements ValueKey {
    public static final Object PLACEHOLDER_TAG = new Object();
    public static final RequestCriteria EMPTY_TIMELINE;
    public long defaultPositionUs;
    public long durationUs;
    public boolean hasManifest;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public boolean isSeekable;
    public int lastPeriodIndex;
    public LiveConfiguration liveConfiguration;
    public long positionInFirstPeriodUs;
    public long positionInLastPeriodUs;
    public long windowDefaultStartPositionUs;
    public long windowStartTimeMs;
    public static final Object PLACEHOLDER_UID = new Object();
    /**
     * Shared sentinel object, so windows that were never set compare equal on uid.
     */
    public Object uid = PLACEHOLDER_UID;
    public RequestCriteria mediaItem;
    public int firstPeriodIndex;

    static {
        OptionsBuilder defaultPlaybackOptionsBuilder = new OptionsBuilder();
        com.google.common.collect.UnmodifiableListIterator emptyCursor = ImmutableList.of().listIterator();
        ImmutableList immutableObjectArrayEmpty = ImmutableList.of();
        List emptyList = Collections.EMPTY_LIST;
        com.google.common.collect.UnmodifiableListIterator emptyCursor2 = ImmutableList.of().listIterator();
        ImmutableList emptyArray = ImmutableList.of();
        Uri uri = Uri.EMPTY;
        // With Uri.EMPTY the check passes, so the default item gets a content source with an empty
        // URI, a null second argument and an empty list.
        ContentSource contentSource = uri != null ? new ContentSource(uri, null, emptyArray) : null;

        // The three long values equal Long.MIN_VALUE + 1 and the two floats equal
        // -Float.MAX_VALUE.
        RequestCriteria defaultTimeline = new RequestCriteria("Timeline", new DefaultOptions(defaultPlaybackOptionsBuilder), contentSource, new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), Format2.G);
        EMPTY_TIMELINE = defaultTimeline;
    }

    /**
     * A new window holds the placeholder uid and the shared EMPTY_TIMELINE item. Its other fields
     * keep Java defaults (0, false, null) until set is called.
     */
    public TimelineWindow() {
        RequestCriteria requestCriteria = EMPTY_TIMELINE;
        this.mediaItem = requestCriteria;
    }

    /**
     * Requires hasManifest to match whether liveConfiguration is non-null, which set guarantees by
     * deriving one from the other. checkState throws IllegalStateException if they disagree.
     */
    public final boolean hasLiveConfiguration() {
        com.google.android.exoplayer2.util.Assertions.checkState((this.liveConfiguration != null) == this.hasManifest);
        return this.liveConfiguration != null;
    }

    /**
     * Assigns every instance field from the arguments and clears isPlaceholder. A null media item
     * falls back to EMPTY_TIMELINE, and hasManifest becomes true exactly when liveConfiguration is
     * non-null.
     */
    public final void set(Object uid, RequestCriteria mediaItem, long positionInFirstPeriodUs, long defaultPositionUs, long durationUs, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration, long windowStartTimeMs, long windowDefaultStartPositionUs, int firstPeriodIndex, int lastPeriodIndex, long positionInLastPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem != null ? mediaItem : EMPTY_TIMELINE;
        if (mediaItem != null) {
            ContentSource source = mediaItem.source;
        }
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.hasManifest = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInLastPeriodUs = positionInLastPeriodUs;
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so null and objects of any other type are unequal.
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }
        TimelineWindow timelineWindow = (TimelineWindow) obj;
        // Compares every field except hasManifest, which set always derives from
        // liveConfiguration.
        return BuildInfo.equal(this.uid, timelineWindow.uid) && BuildInfo.equal(this.mediaItem, timelineWindow.mediaItem) && BuildInfo.equal(this.liveConfiguration, timelineWindow.liveConfiguration) && this.positionInFirstPeriodUs == timelineWindow.positionInFirstPeriodUs && this.defaultPositionUs == timelineWindow.defaultPositionUs && this.durationUs == timelineWindow.durationUs && this.isSeekable == timelineWindow.isSeekable && this.isDynamic == timelineWindow.isDynamic && this.isPlaceholder == timelineWindow.isPlaceholder && this.windowStartTimeMs == timelineWindow.windowStartTimeMs && this.windowDefaultStartPositionUs == timelineWindow.windowDefaultStartPositionUs && this.firstPeriodIndex == timelineWindow.firstPeriodIndex && this.lastPeriodIndex == timelineWindow.lastPeriodIndex && this.positionInLastPeriodUs == timelineWindow.positionInLastPeriodUs;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier hash over the fields equals compares, with 217 = 7 * 31 as the
        // seed. The 961 step (31 * 31) leaves one slot that no field fills. Each long is folded by
        // xoring its two halves, so 1L << 32 contributes 1.
        int iHashCode = (((((((this.uid.hashCode() + 217) * 31) + this.mediaItem.hashCode()) * 961) + (this.liveConfiguration == null ? 0 : this.liveConfiguration.hashCode())) * 31) + ((int) (this.positionInFirstPeriodUs ^ (this.positionInFirstPeriodUs >>> 32)))) * 31;
        long j = this.defaultPositionUs;
        int i = (((((iHashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (this.durationUs ^ (this.durationUs >>> 32)))) * 31) + (this.isSeekable ? 1 : 0)) * 31;
        int i2 = this.isDynamic ? 1 : 0;
        long j2 = this.windowStartTimeMs;
        long j3 = this.windowDefaultStartPositionUs;
        int i3 = (((((((((((i + i2) * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + this.firstPeriodIndex) * 31) + this.lastPeriodIndex) * 31;
        long j4 = this.positionInLastPeriodUs;
        return i3 + ((int) (j4 ^ (j4 >>> 32)));
    }
}
