/*
 * Wraps a source so that coroutine cancellation interrupts a blocking read on the owning thread.
 * One atomic integer holds the state: 1 idle, 0 read in progress, 2 completed, 3 cancelled while
 * idle, 4 interrupt being delivered, 5 interrupted. read moves 1 to 0 and back, the cancellation
 * handler invoke interrupts the thread if a read is running or records 3 otherwise, and complete
 * moves to 2. Callers that find 4 spin until it turns 5, and state 5 clears the thread's interrupt
 * flag.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class InterruptibleSource extends ForwardingSource implements Function1 {
    public final AtomicInteger state = new AtomicInteger(1);
    /**
     * Interrupts target the constructing thread, so they only unblock reads made on that thread.
     */
    public final Thread workerThread;

    public static void throwIllegalState(int value) {
        throw new IllegalStateException(("Illegal state: " + value).toString());
    }

    public InterruptibleSource(CancellableContinuation cancellableContinuation, CoroutineContext coroutineContext) {
        super(coroutineContext);
        this.workerThread = Thread.currentThread();
        cancellableContinuation.invokeOnCancellation(this);
        AtomicInteger atomicInteger;
        int current;
        // Cancellation may already have run inside invokeOnCancellation and moved the state from 1
        // to 3, 4 or 5; those states are left as they are, while 1 is confirmed by
        // compare-and-set.
        do {
            atomicInteger = this.state;
            current = atomicInteger.get();
            if (current == 1) {
                continue;
            } else if (!(current == 3 || current == 4 || current == 5)) {
                throwIllegalState(current);
                throw null;
            } else {
                return;
            }
        } while (!atomicInteger.compareAndSet(current, 1));
    }

    public final void complete() {
        while (true) {
            AtomicInteger atomicInteger = this.state;
            int current = atomicInteger.get();
            // State 2 is not accepted, so a second complete, or a read after complete, throws
            // IllegalStateException.
            if (!(current == 0 || current == 1 || current == 3)) {
                if (current != 4) {
                    if (current == 5) {
                        Thread.interrupted();
                        return;
                    }
                    throwIllegalState(current);
                    throw null;
                }
            } else if (atomicInteger.compareAndSet(current, 2)) {
                return;
            }
        }
    }

    public final void cancel(boolean finished) {
        while (true) {
            AtomicInteger atomicInteger = this.state;
            int current = atomicInteger.get();
            if (current == 0 || current == 1) {
                // finished false marks a read as starting (0); true marks it as ended (1).
                if (atomicInteger.compareAndSet(current, finished ? 1 : 0)) {
                    return;
                }
            } else if (current != 3) {
                if (current != 4) {
                    if (current == 5) {
                        Thread.interrupted();
                        return;
                    }
                    throwIllegalState(current);
                    throw null;
                }
            } else if (atomicInteger.compareAndSet(current, 4)) {
                this.workerThread.interrupt();
                // 5 is set only after interrupt(), so callers spinning on 4 do not clear the flag
                // before it is raised.
                atomicInteger.set(5);
                return;
            }
        }
    }

    @Override // unnamed.Function1
    public final Object invoke(Object cause) {
        while (true) {
            AtomicInteger atomicInteger = this.state;
            int current = atomicInteger.get();
            if (current == 0) {
                if (atomicInteger.compareAndSet(current, 4)) {
                    this.workerThread.interrupt();
                    atomicInteger.set(5);
                    return Unit.INSTANCE;
                }
            } else if (current != 1) {
                if (!(current == 2 || current == 3 || current == 4 || current == 5)) {
                    throwIllegalState(current);
                    throw null;
                }
                return Unit.INSTANCE;
            } else if (atomicInteger.compareAndSet(current, 3)) {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Switches to state 0 for the read and to 1 afterwards, even when the read throws.
     */
    @Override
    public final long read(okio.Buffer buffer, long byteCount) throws IOException {
        try {
            cancel(false);
            return super.read(buffer, byteCount);
        } finally {
            cancel(true);
        }
    }
}
