package unnamed;

public final class StreamClosedError extends StreamException2 {
    public final LineResponseParser sink;

    /**
     * Always uses STREAM_CLOSED and the value 3; sink keeps the affected parser.
     */
    public StreamClosedError(LineResponseParser sink) {
        super(StreamErrorCode.STREAM_CLOSED, 3);
        this.sink = sink;
    }
}
