package unnamed;

import android.media.MediaCodec;
import android.os.ConditionVariable;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of a codec's input-buffer queueing thread (ExoPlayer's asynchronous buffer enqueuer):
 * the codec the buffers are queued to, the thread the queueing runs on, the first error a queueing
 * call threw (kept until the codec's owner picks it up), the condition opened when the thread has
 * drained its messages, and the pool of reusable message holders shared by all enqueuers. The
 * queueing itself runs in CodecMessageHandler (kind 0) on that thread: what 0 queues a plain
 * input buffer, 1 a secure one (under LOCK), 2 opens the condition.
 */
public final class BufferEnqueuer {
    /** Reusable message holders; a handled message's holder goes back here. Guarded by itself. */
    public static final ArrayDeque POOL = new ArrayDeque();
    /** Secure buffers are queued one at a time across all codecs. */
    public static final Object LOCK = new Object();

    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    /** The first RuntimeException a queueing call threw; later ones are dropped. */
    public final AtomicReference errorRef = new AtomicReference();
    public final ConditionVariable signaller = new ConditionVariable();

    public BufferEnqueuer(MediaCodec codec, HandlerThread handlerThread) {
        this.codec = codec;
        this.handlerThread = handlerThread;
    }
}
