/*
 * Reads ints, shorts or byte runs from a source, or skips ahead.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int readInt() throws IOException;

    int read3(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;

    short readShort() throws IOException;
}
