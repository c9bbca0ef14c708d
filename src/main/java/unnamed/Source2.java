package unnamed;

import java.io.Closeable;

/**
 * Extends Closeable, so whoever holds a Source2 is responsible for closing it.
 */
public interface Source2 extends Closeable {
    long read(Buffer2 buffer2, long byteCount);

    Timeout timeout();
}
