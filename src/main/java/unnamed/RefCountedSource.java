/*
 * A closable data source shared by channels: openChannel counts each new SourceChannel, and close
 * marks the source closed but calls releaseResources only when the count is zero. The lock guards
 * closed and openCount; subclasses supply reading, sizing and release.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class RefCountedSource implements Closeable
{
	public boolean closed;
	public int openCount;
	public final ReentrantLock lock;
	
	public RefCountedSource() {
		super();
		this.lock = new ReentrantLock();
	}
	
	public abstract int read(final long position, final byte[] buffer, final int offset, final int length);
	
	public abstract void releaseResources();
	
	public abstract long fetchSize() throws IOException;
	
	public final SourceChannel openChannel(final long position) {
		final ReentrantLock lock = this.lock;
		lock.lock();
		try {
			if (this.closed) {
				// No channel can be opened once the source is closed.
				throw new IllegalStateException("closed");
			}
			++this.openCount;
		}
		finally {
			lock.unlock();
		}
		return new SourceChannel(this, position);
	}
	
	public final long size() throws IOException {
		final ReentrantLock lock = this.lock;
		lock.lock();
		try {
			if (this.closed) {
				throw new IllegalStateException("closed");
			}
		}
		finally {
			lock.unlock();
		}
		return this.fetchSize();
	}
	
	@Override
	public final void close() {
		final ReentrantLock lock = this.lock;
		lock.lock();
		try {
			if (!this.closed) {
				this.closed = true;
				// With channels still counted, close only sets closed and skips the release; a
				// repeated close returns at once.
				if (this.openCount != 0) {
					return;
				}
			}
			else {
				return;
			}
		}
		finally {
			lock.unlock();
		}
		this.releaseResources();
	}
}
