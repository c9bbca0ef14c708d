package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

/**
 * One listener of an event dispatcher's set (as ExoPlayer's ListenerSet keeps them): the events it
 * was sent since the last flush, whether a flush is due, and whether it was released (a released
 * listener gets nothing more).
 */
public final class ListenerEntry {
    public final Object listener;
    public FlagSet.Builder flags = new FlagSet.Builder();
    public boolean needsFlush;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
