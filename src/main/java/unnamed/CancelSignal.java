package unnamed;

/**
 * The error a database query is cancelled with (for example when the server denies access): an
 * error code and its message. EventDispatcher.unregister hands it to every registration it cancels.
 */
public final class CancelSignal {
    public final int code;
    public final String message;

    public CancelSignal(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
