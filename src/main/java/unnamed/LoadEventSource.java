package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * The player's list of media sources as its event forwarders see it (ExoPlayer's media source list
 * role): load events of any of its sources are re-posted, with the window index and media period
 * id of the source, to listener (the player's analytics collector). DeliverRunnable delivers a load
 * error this way.
 */
public final class LoadEventSource {
    public final MediaSourceEventListener listener;

    public LoadEventSource(MediaSourceEventListener listener) {
        this.listener = listener;
    }
}
