/*
 * Byte output stream whose backing arrays come from a ByteArrayPool and are returned to it. Every
 * write first makes room by swapping in a larger pooled array, and close and finalize hand the
 * current array back to the pool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
  public final ByteArrayPool pool;

  public PooledByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
    this.pool = pool;
    // At least 256 bytes are requested, so an initialSize of 10 still asks the pool for 256.
    this.buf = pool.getBuf(Math.max(initialSize, 256));
  }

  // Swaps in a larger pooled buffer when the pending bytes do not fit.
  public void ensureCapacity(int additionalCapacity) {
    if (count + additionalCapacity > buf.length) {
      // Requests twice the needed size: count 300 plus 100 pending bytes asks for 800. Existing
      // bytes are copied before the old array goes back to the pool.
      byte[] newBuf = pool.getBuf((count + additionalCapacity) * 2);
      System.arraycopy(buf, 0, newBuf, 0, count);
      pool.returnBuf(buf);
      buf = newBuf;
    }
  }

  @Override
  public void close() throws IOException {
    pool.returnBuf(buf);
    // Clearing buf after returning it keeps the stream from writing into an array the pool now
    // holds.
    buf = null;
    super.close();
  }

  @Override
  public void finalize() {
    pool.returnBuf(buf);
  }

  @Override
  public synchronized void write(int oneByte) {
    ensureCapacity(1);
    super.write(oneByte);
  }

  @Override
  public synchronized void write(byte[] buffer, int offset, int len) {
    ensureCapacity(len);
    super.write(buffer, offset, len);
  }
}
