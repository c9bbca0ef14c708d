package unnamed;

/**
 * A stream-level HTTP/2 error (netty Http2Exception.StreamException role): the error concerns one stream, so the
 * connection stays up (shutdown hint 1 = no shutdown; ExceptionBase's connection errors use 3 = hard shutdown).
 */
public class StreamErrorException extends ExceptionBase {
    private final int streamId;

    public StreamErrorException(int streamId, ErrorCode error, String message) {
        super(1, error, message);
        this.streamId = streamId;
    }

    public StreamErrorException(int streamId, ErrorCode error, String message, Throwable cause) {
        super(1, error, message, cause);
        this.streamId = streamId;
    }

    public int streamId() {
        return streamId;
    }
}
