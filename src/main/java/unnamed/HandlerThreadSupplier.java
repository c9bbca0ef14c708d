/*
 * Supplies a new, unstarted HandlerThread on each get, named by composing the codec queueing
 * prefix with the stored track type.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements DataSource2 {
    public final int trackType;

    public HandlerThreadSupplier(int i) {
        this.trackType = i;
    }

    @Override
    public final Object get() {
        return new HandlerThread(ThreadNames.compose(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
