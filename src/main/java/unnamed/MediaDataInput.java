/*
 * Extends DataSourceReader with a byte input that reports a read position and a separate peek
 * position. It offers read, peek, skip and write calls, some of which take an allowEndOfInput
 * flag.
 */
package unnamed;

public interface MediaDataInput extends DataSourceReader {
    int getAvailable();

    long getLength();

    long getPeekPosition();

    long getPosition();

    boolean peekAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    int read(int offset, int length, byte[] buffer);

    boolean readAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    void resetPeekPosition();

    void skip(int length);

    void skipFully(int length);

    void write(int offset, int length, byte[] buffer);
}
