/*
 * Immutable holder pairing a data stream with its metadata and two flags; the constructor takes
 * metadata before stream, the reverse of the field order.
 */
package unnamed;

public final class StreamRequest extends RequestBase {
    public final DataStream stream;
    public final StreamMetadata metadata;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public StreamRequest(StreamMetadata metadata, DataStream stream, boolean firstFlag, boolean secondFlag) {
        this.stream = stream;
        this.metadata = metadata;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
