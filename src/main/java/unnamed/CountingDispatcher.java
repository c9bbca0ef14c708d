/*
 * Dispatcher whose referenceCount adds units of 1 and of 2^32, chosen by acquireReference and
 * releaseReference. When a release leaves the count at zero or below after a 1-unit acquire has
 * set closed, shutdown runs. Tasks wait in a lazily created FIFO queue and run one at a time
 * through runNextTask.
 */
package unnamed;

public abstract class CountingDispatcher extends CoroutineContextHolder2 {
    public static final int defaultFlags;
    public boolean closed;
    public long referenceCount;
    public MutableListLike taskQueue;

    static {
        defaultFlags = 0;
    }

    @Override // unnamed.CoroutineContextHolder2
    public final CoroutineContextHolder2 withParallelism(int i, String str) {
        fei.q(i);
        // A non-null name returns a LabeledDispatcher wrapping this dispatcher; otherwise the same
        // instance is returned.
        return str != null ? new LabeledDispatcher(this, str) : this;
    }

    public abstract void shutdown();

    public abstract long getTimeout();

    public final void releaseReference(boolean fromTask) {
        // Example: with a count of 2^32 + 1, releaseReference(true) leaves 1 and no shutdown
        // happens; a following releaseReference(false) leaves 0 and shuts down if closed.
        long j = this.referenceCount - (fromTask ? 4294967296L : 1L);
        this.referenceCount = j;
        if (j <= 0 && this.closed) {
            shutdown();
        }
    }

    public final void enqueueTask(QueuedTask task) {
        MutableListLike queue = this.taskQueue;
        if (queue == null) {
            queue = new MutableListLike();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void acquireReference(boolean fromTask) {
        this.referenceCount += fromTask ? 4294967296L : 1L;
        if (fromTask) {
            return;
        }
        // Only acquires of the 1 unit set closed, and nothing here clears it again.
        this.closed = true;
    }

    public final boolean runNextTask() {
        QueuedTask task;
        MutableListLike queue = this.taskQueue;
        // Returns false when no queue has been created yet or the queue is empty.
        if (queue == null || (task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst())) == null) {
            return false;
        }
        task.run();
        return true;
    }
}
