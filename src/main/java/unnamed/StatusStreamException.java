package unnamed;

/**
 * A distinct subtype; code, kind and message go straight to ExceptionBase.
 */
public final class StatusStreamException extends ExceptionBase {
    public StatusStreamException(int code, ErrorCode kind, String message) {
        super(code, kind, message);
    }
}
