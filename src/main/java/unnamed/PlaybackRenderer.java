/*
 * Declares what a renderer over ExoPlayer formats, track groups and media chunks must provide:
 * per-index format and size lookups, seeking, volume, release, and a render call fed with
 * positions, chunk lists and chunk iterators.
 */
package unnamed;

import java.util.List;

public interface PlaybackRenderer {
    public com.google.android.exoplayer2.Format getCurrentFrame();

    public int getBufferSize();

    public void flush();

    public boolean seekTo(int index, long time);

    public int findIndex(List items, long time);

    public boolean canRender(int index, long time);

    public int getOffset(int index);

    public com.google.android.exoplayer2.Format getFrame(int index);

    public void setVolume(float volume);

    /**
     * onSetPaused, onStart and onReset do nothing by default, so implementers override only the
     * ones they need.
     */
    public default void onSetPaused(boolean paused) {
    }

    public int length();

    public default void onStart() {
    }

    public com.google.android.exoplayer2.source.TrackGroup getFormat();

    public int indexOf(com.google.android.exoplayer2.Format format4);

    public void release();

    public int getPosition();

    public int getDuration();

    public Object getState();

    public default void onReset() {
    }

    public void render(long position, long buffered, long available, List chunks, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] iterators);

    public int getTrackSize(int index);

    /**
     * By default a discontinuity is not handled and false is returned.
     */
    public default boolean handleDiscontinuity(long time, com.google.android.exoplayer2.source.chunk.Chunk segment, List items) {
        return false;
    }
}
