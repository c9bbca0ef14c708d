/*
 * Supplies a new, unstarted HandlerThread on each get call, named by ThreadNames.compose from the
 * index and a fixed async-adapter prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements DataSource2 {

    public final int threadIndex;

    @Override
    public final Object get() {
        return new HandlerThread(ThreadNames.compose(this.threadIndex, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }

    public HandlerThreadFactory(int threadIndex) {
        this.threadIndex = threadIndex;
    }
}
