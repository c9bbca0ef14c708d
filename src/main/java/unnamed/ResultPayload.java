package unnamed;

/**
 * A result handed to an OnResultListener together with the source that produced it and the raw
 * bytes it was read from.
 */
public final class ResultPayload {
    public final ResultSource source;
    public final Object result;
    public final byte[] payload;

    public ResultPayload(ResultSource source, Object result, byte[] payload) {
        this.source = source;
        this.result = result;
        this.payload = payload;
    }
}
