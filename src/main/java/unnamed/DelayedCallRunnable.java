/*
 * Runnable that carries a track id and a timestamp and, when run, passes them through onProgress
 * to the owner's secondary object, cast to ProgressListener.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable {
    public final int trackId;
    public final long timestamp;
    public final ListenerHolder owner;

    public DelayedCallRunnable(int trackId, long timestamp, ListenerHolder owner) {
        this.owner = owner;
        this.trackId = trackId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ProgressListener listener = (ProgressListener) this.owner.secondary;
        int constant = CodecConstants.value;
        listener.onProgress(this.trackId, this.timestamp);
    }
}
