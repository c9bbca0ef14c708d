/*
 * Exception for a closed stream, coded STREAM_CLOSED, that keeps the line response parser
 * involved.
 */
package unnamed;

public final class StreamClosedError extends ExceptionBase {
    public final LineResponseParser sink;

    public StreamClosedError(LineResponseParser sink) {
        super(ErrorCode.STREAM_CLOSED, 3);
        this.sink = sink;
    }
}
