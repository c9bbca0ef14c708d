package unnamed;

/**
 * Final; each constructor only forwards to JsonParseException and adds no state.
 */
public final class ServiceException extends com.google.gson.JsonParseException {

    /**
     * Constructs with error message.
     */
    public ServiceException(String message) {
        super(message);
    }

    /**
     * Constructs with message and cause.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs with cause.
     */
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
