package unnamed;

/**
 * RuntimeException which includes a message.
 */
public final class AppRuntimeException extends RuntimeException {

    /**
     * The message is passed unchanged to RuntimeException and returned by getMessage.
     */
    public AppRuntimeException(String str) {
        super(str);
    }
}
