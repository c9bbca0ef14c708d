/*
 * Flushes a queued sink into its delegate: under the sink's lock it takes the pending buffer's
 * complete segments, clears the write-pending flag and reads the pending count, writes outside the
 * lock, then relocks to subtract that count.
 */
package unnamed;

public final class BufferFlushTask extends WriteTask {
    public final QueuedSink sink;

    public BufferFlushTask(QueuedSink queuedSink) {
        this.sink = queuedSink;
        super(0, queuedSink);
        TraceSupport.createLink();
    }

    @Override
    public final void performWrite() {
        okio.Buffer buffer2 = new okio.Buffer();
        TraceSupport.startTask();
        try {
            TraceSupport.linkIn();
            QueuedSink target;
            int count;
            synchronized (this.sink.lock) {
                okio.Buffer pending = this.sink.buffer;
                // Only complete segments move, so a trailing partial segment stays in the sink's
                // buffer for a later flush.
                buffer2.write(pending, pending.completeSegmentSize());
                target = this.sink;
                target.writePending = false;
                count = target.pendingCount;
            }
            target.delegate.write(buffer2, buffer2.size);
            synchronized (this.sink.lock) {
                // Subtracting the count captured earlier, not zeroing it, keeps writes queued
                // during the delegate write counted.
                this.sink.pendingCount -= count;
            }
        } catch (Throwable th) {
            try {
                TraceSupport.TASK_SCOPE.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceSupport.TASK_SCOPE.getClass();
    }
}
