/*
 * Immutable snapshot of a media playlist, holding its timing, sequence and version values, its
 * segment and trailing part lists, and its rendition reports. The constructor copies both lists,
 * takes endTimeUs from the last trailing part or, when there are none, from the last segment, and
 * clamps the requested start offset to the range from 0 to that end time. withSegments returns
 * this same object unchanged.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

public final class MediaPlaylistSnapshot extends PlaylistBase {

    public final int playlistType;

    public final long startTimeUs;

    public final boolean hasEndTag;

    public final boolean hasProgramDateTime;

    public final int targetDurationSec;

    public final long mediaSequence;

    public final int versionNumber;

    public final long partTargetDurationUs;

    public final long durationUs;

    public final boolean hasIndependentSegments;

    public final boolean isLive;

    public final DrmInitData2 serverControl;

    public final ImmutableList segments;

    public final ImmutableList trailingParts;

    public final dcc drmInitData;

    public final long endTimeUs;

    public final long startOffsetUs;

    public final boolean hasStartOffset;

    public final RenditionReports renditionReports;

    public MediaPlaylistSnapshot(int playlistType, String baseUri, List playlistTags, long startOffsetUs, boolean hasEndTag,
                          long startTimeUs, boolean hasProgramDateTime, int targetDurationSec, long mediaSequence,
                          int versionNumber, long partTargetDurationUs, long durationUs, boolean hasDateRanges,
                          boolean hasIndependentSegments, boolean isLive, DrmInitData2 serverControl,
                          List segments, List trailingParts,
                          RenditionReports renditionReports, Map extras) {
        super(baseUri, playlistTags, hasDateRanges);
        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.targetDurationSec = targetDurationSec;
        this.mediaSequence = mediaSequence;
        this.versionNumber = versionNumber;
        this.partTargetDurationUs = partTargetDurationUs;
        this.durationUs = durationUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.isLive = isLive;
        this.serverControl = serverControl;
        // Both lists are copied into ImmutableLists, so later changes to the caller's lists do not
        // show here.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        drmInitData = dcc.c(extras);
        long endTime;
        // The end time is offsetUs plus lengthUs of the last entry, and trailing parts win over
        // segments. For example, a last part at 10_000_000 with length 2_000_000 gives 12_000_000.
        // With both lists empty it is 0.
        if (!trailingParts.isEmpty()) {
            SegmentBase last = (PartInfo) ListUtils.last(trailingParts);
            endTime = last.offsetUs + last.lengthUs;
            endTimeUs = endTime;
        } else if (!segments.isEmpty()) {
            SegmentBase last = (LabeledEntry) ListUtils.last(segments);
            endTime = last.offsetUs + last.lengthUs;
            endTimeUs = endTime;
        } else {
            endTimeUs = 0L;
            endTime = 0L;
        }

        // Negative offsets count back from the end time; the unset marker is kept as is.
        this.startOffsetUs = startOffsetUs != -9223372036854775807L
                ? startOffsetUs >= 0L ? Math.min(endTime, startOffsetUs) : Math.max(0L, endTime + startOffsetUs)
                : -9223372036854775807L;
        // With an end of 12_000_000, an offset of -3_000_000 becomes 9_000_000 and an offset of
        // 20_000_000 becomes 12_000_000. hasStartOffset looks at the offset as passed, so the
        // unset marker, being negative, gives false.
        this.hasStartOffset = startOffsetUs >= 0L;
        this.renditionReports = renditionReports;
    }

    @Override
    public final Object withSegments(List list) {
        return this;
    }
}
