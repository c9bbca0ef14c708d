package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A Source over a RefCountedSource that reads from position onwards. Each open channel holds one
 * count of the owner's openCount; closing the last channel of an owner that is already closed
 * releases the owner's resources.
 */
public final class SourceChannel implements Source {
    public final RefCountedSource owner;
    public long position;
    public boolean closed;

    public SourceChannel(RefCountedSource owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Reads up to byteCount bytes at position into sink and advances position. Returns -1 at the
     * end of the source when nothing was read.
     */
    @Override
    public final long read(Buffer sink, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        long start = this.position;
        long current = start;
        long target = start + byteCount;
        byte[] chunk = new byte[8192];
        while (current < target) {
            int toRead = (int) Math.min(target - current, chunk.length);
            int read = this.owner.read(current, chunk, 0, toRead);
            if (read == -1) {
                if (current == start) {
                    return -1L;
                }
                break;
            }
            sink.write(chunk, 0, read);
            current += read;
        }
        long total = current - start;
        this.position = current;
        return total;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        RefCountedSource owner = this.owner;
        ReentrantLock lock = owner.lock;
        lock.lock();
        try {
            owner.openCount--;
            if (owner.openCount != 0 || !owner.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        owner.releaseResources();
    }
}
