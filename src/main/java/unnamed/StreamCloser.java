/*
 * Closes a CloseableResource by setting its closed flag while holding the resource's own monitor,
 * then calling release after that lock is let go.
 */
package unnamed;

public final class StreamCloser {
    public final CloseableResource target;

    public StreamCloser(CloseableResource closer) {
        this.target = closer;
    }

    public final void close() {
        CloseableResource closer = this.target;
        synchronized (closer) {
            closer.closed = true;
        }
        this.target.release();
    }
}
