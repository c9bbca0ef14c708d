package unnamed;

import java.util.List;

/**
 * Only getters and actions without a default must be implemented. The lifecycle hooks default to
 * doing nothing.
 */
public interface PlaybackRenderer {
    public Format4 getCurrentFrame();

    public int getBufferSize();

    public void flush();

    public boolean seekTo(int index, long time);

    public int findIndex(List items, long time);

    public boolean canRender(int index, long time);

    public int getOffset(int index);

    public Format4 getFrame(int index);

    public void setVolume(float volume);

    public default void onSetPaused(boolean paused) {
    }

    public int length();

    public default void onStart() {
    }

    public MediaTrackGroup getFormat();

    public int indexOf(Format4 format4);

    public void release();

    public int getPosition();

    public int getDuration();

    public Object getState();

    public default void onReset() {
    }

    public void render(long position, long buffered, long available, List chunks, SegmentIterator[] iterators);

    public int getTrackSize(int index);

    /**
     * By default a discontinuity is reported as not handled.
     */
    public default boolean handleDiscontinuity(long time, MediaSegment segment, List items) {
        return false;
    }
}
