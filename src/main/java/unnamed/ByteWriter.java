package unnamed;

/**
 * A byte sink with a budget: it takes single bytes or ranges of an array, and tells how many bytes
 * it has taken so far and how many it may still take. release() gives back whatever the sink
 * holds once writing is over. BoundedWriter writes through to an okio Buffer.
 */
public interface ByteWriter {
    int getWritten();

    int getRemaining();

    void writeByte(byte value);

    void write(byte[] src, int offset, int length);

    void release();
}
