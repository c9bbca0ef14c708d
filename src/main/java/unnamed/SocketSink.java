/*
 * Writes bytes from a segmented buffer to a socket's output stream and closes the output side,
 * guarding blocking calls with a socket-backed timeout. The wrapper supplies the Socket as its
 * callback and an AtomicInteger state as its context. close sets bit 1 in that state and closes
 * the whole socket when both low bits end up set, otherwise only shutting down output. Write,
 * flush and close each wrap their blocking work between timeout.enter() and timeout.exit(), and
 * when exit reports true a timeout exception replaces the outcome.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    public final MultiTypeWrapper socketState;
    public final OutputStream outputStream;
    public final SocketTimeout timeout;

    public SocketSink(MultiTypeWrapper socketState) throws IOException {
        this.socketState = socketState;
        Socket socketObj = (Socket) socketState.callback;
        this.outputStream = socketObj.getOutputStream();
        this.timeout = new SocketTimeout(socketObj);
    }

    @Override
    public final void close() {
        try {
            AsyncTimeoutBase timeout = this.timeout;
            timeout.enter();
            // Only a completed shutdown or close reports a timeout afterwards
            boolean throwOnTimeout = false;
            try {
                MultiTypeWrapper multiTypeWrapper = this.socketState;
                AtomicInteger state = (AtomicInteger) multiTypeWrapper.context;
                Socket socketObj = (Socket) multiTypeWrapper.callback;
                int leftState;
                // Marks the output side as closed; 0 means it already was
                while (true) {
                    // Compare-and-set loop: it retries when another thread changed the state
                    // between get and set, so only one caller sees a nonzero leftState.
                    int current = state.get();
                    if ((current & 1) != 0) {
                        leftState = 0;
                        break;
                    }
                    leftState = current | 1;
                    if (state.compareAndSet(current, leftState)) {
                        break;
                    }
                }
                // For example state 0 becomes 1 and only output is shut down, state 2 becomes 3
                // and the socket is closed, and state 1 or 3 gives leftState 0, so nothing is
                // done.
                if (leftState != 0) {
                    if (leftState != 3) {
                        if (!socketObj.isClosed() && !socketObj.isOutputShutdown()) {
                            this.outputStream.flush();
                            try {
                                socketObj.shutdownOutput();
                            } catch (UnsupportedOperationException e) {
                                this.outputStream.close();
                            }
                            throwOnTimeout = true;
                        }
                    } else {
                        socketObj.close();
                        throwOnTimeout = true;
                    }
                }
            } catch (IOException e2) {
                // An I/O error that coincides with an expired timeout is reported as a timeout
                // exception built from that error.
                throw timeout.exit() ? timeout._access$newTimeoutException(e2) : e2;
            } finally {
                // This also runs after a successful call, so a timeout that expired during
                // completed work still ends in an exception.
                if (timeout.exit() && throwOnTimeout) {
                    throw timeout._access$newTimeoutException(null);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            AsyncTimeoutBase timeout = this.timeout;
            timeout.enter();
            boolean throwOnTimeout = false;
            try {
                this.outputStream.flush();
                throwOnTimeout = true;
            } catch (IOException e) {
                throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
            } finally {
                if (timeout.exit() && throwOnTimeout) {
                    throw timeout._access$newTimeoutException(null);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.socketState.callback) + ")";
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            // Checks byteCount against the buffer size at offset 0 before anything is written.
            MapHelper.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                SocketTimeout timeout = this.timeout;
                timeout.throwIfReached();
                Segment head = source.head;
                // Each pass writes at most the rest of the head segment: byteCount 10 with a head
                // at pos 0 and limit 6 writes 6, and the next pass writes 4 from the following
                // segment.
                int i = (int) Math.min(byteCount, head.limit - head.pos);
                timeout.enter();
                boolean throwOnTimeout = false;
                try {
                    this.outputStream.write(head.data, head.pos, i);
                    throwOnTimeout = true;
                } catch (IOException e) {
                    throw timeout.exit() ? timeout._access$newTimeoutException(e) : e;
                } finally {
                    if (timeout.exit() && throwOnTimeout) {
                        throw timeout._access$newTimeoutException(null);
                    }
                }
                // Positions and sizes advance only after the write returns, so an exception leaves
                // the source unchanged for that chunk.
                head.pos += i;
                long written = i;
                byteCount -= written;
                source.size -= written;
                // A drained segment is unlinked from the buffer and returned to the pool.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions that the interface methods do not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
