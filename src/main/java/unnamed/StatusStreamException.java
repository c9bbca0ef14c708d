package unnamed;

/**
 * A distinct subtype; code, kind and message go straight to StreamException2.
 */
public final class StatusStreamException extends StreamException2 {
    public StatusStreamException(int code, ErrorKind kind, String message) {
        super(code, kind, message);
    }
}
