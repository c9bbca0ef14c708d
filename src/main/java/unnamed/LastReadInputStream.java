/*
 * Wraps a stream and records the return value of each read call in lastRead, then reports
 * availability from that value alone.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

final public class LastReadInputStream extends FilterInputStream {
	public int lastRead;
	
	public LastReadInputStream(DrainOnCloseInputStream buffer) {
		super(buffer);
		this.lastRead = 0;
	}
	
	@Override
	public int read() throws IOException {
		lastRead = super.read();
		return lastRead;
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		lastRead = super.read(b);
		return lastRead;
	}
	
	@Override
	public int read(byte[] bytes, int off, int len) throws IOException {
		lastRead = super.read(bytes, off, len);
		return lastRead;
	}
	
	@Override
	public int available() {
		// Starts at 0, so available gives MAX_VALUE until a read returns -1 and gives 0 after
		// that; a later successful read restores MAX_VALUE.
		return lastRead > -1 ? Integer.MAX_VALUE : 0;
	}
}
