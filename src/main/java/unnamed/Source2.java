/*
 * A closable byte source that reads into an okio Buffer and exposes its Timeout.
 */
package unnamed;

import okio.Timeout;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(okio.Buffer buffer2, long byteCount);

    Timeout timeout();
}
