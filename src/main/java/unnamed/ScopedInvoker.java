/*
 * Event that replays a stored index and two playback positions onto a PlaybackListener through
 * onPositionChanged.
 */
package unnamed;

public final class ScopedInvoker implements ListenerEvent {
    public final int index;
    public final PlaybackPosition first;
    public final PlaybackPosition second;

    public ScopedInvoker(int index, PlaybackPosition first, PlaybackPosition second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        // Throws NullPointerException for a null listener before the call.
        listener.getClass();
        listener.onPositionChanged(this.index, this.first, this.second);
    }
}
