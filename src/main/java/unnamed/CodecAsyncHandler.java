/*
 * Coordinates a MediaCodec with a handler on a separate HandlerThread. flush clears queued work,
 * posts a flush message and blocks the caller until the condition flag is raised again. It then
 * rethrows any error recorded in errorRef. A static pool recycles PendingMessage objects for all
 * instances.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecAsyncHandler {
    /**
     * Shared across instances and guarded by synchronizing on the deque itself, as obtain does.
     */
    public static final ArrayDeque<PendingMessage> pool = new ArrayDeque<>();
    public static final Object lock = new Object();
    public final ConditionFlag condition = new ConditionFlag();
    public boolean flushPending;
    public PlaybackHandler handler;
    public final MediaCodec mediaCodec;
    public final AtomicReference<RuntimeException> errorRef = new AtomicReference<>();
    public final HandlerThread handlerThread;

    public static PendingMessage obtain() {
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return pool.removeFirst();
            }
            return new PendingMessage();
        }
    }

    public CodecAsyncHandler(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this.mediaCodec = mediaCodec;
        this.handlerThread = handlerThread;
    }

    public final void flush() {
        // Does nothing unless flushPending is set, and handler must then be non-null.
        if (this.flushPending) {
            try {
                PlaybackHandler playbackHandler = this.handler;
                int i = BuildInfo.value;
                playbackHandler.removeCallbacksAndMessages(null);
                ConditionFlag conditionFlag = this.condition;
                synchronized (conditionFlag) {
                    // Cleared before posting message 2 so the wait below cannot pass on a stale
                    // true.
                    conditionFlag.ready = false;
                }
                this.handler.obtainMessage(2).sendToTarget();
                synchronized (conditionFlag) {
                    while (!conditionFlag.ready) {
                        conditionFlag.wait();
                    }
                }
                // getAndSet(null) clears the stored error so it is thrown only once.
                RuntimeException andSet = this.errorRef.getAndSet(null);
                if (andSet != null) {
                    throw andSet;
                }
            } catch (InterruptedException e) {
                // Restores the interrupt status that wait cleared, before reporting.
                Thread.currentThread().interrupt();
                ArgumentChecks.reportInterrupted(e);
            }
        }
    }
}
