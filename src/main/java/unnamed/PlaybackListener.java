/*
 * Player event callbacks in which most methods default to doing nothing, so an implementer
 * overrides only the events it cares about. setState, setEnabled and setMode have no default and
 * must always be implemented.
 */
package unnamed;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.video.VideoSize;

public interface PlaybackListener {
    /**
     * With three abstract methods this is not a functional interface, so it cannot be implemented
     * by a lambda.
     */
    void setState(int i, boolean z);

    default void onIndexChanged(int i) {}
    default void onFlagChanged(boolean z) {}
    default void onPositionDiscontinuity(int i, com.google.android.exoplayer2.Player.PositionInfo oldPosition, com.google.android.exoplayer2.Player.PositionInfo newPosition) {}
    default void onTimelineChanged(com.google.android.exoplayer2.Timeline format2) {}
    default void onRepeatModeChanged(int i) {}
    default void onPlayerError(PlaybackException playbackException) {}
    default void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata2) {}
    default void onSourceUpdated(com.google.android.exoplayer2.MediaItem mediaItem, int i) {}
    default void onPlayWhenReadyChanged(int i, boolean z) {}
    default void onCuesChanged(CueGroup cueGroup) {}
    default void onSeekProcessed() {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onTracksChanged(ItemList5 itemList5, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}

    void setEnabled(boolean z);

    void setMode(int i);
}
