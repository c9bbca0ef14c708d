package unnamed;

/**
 * All four arguments pass unchanged to the base class.
 */
public final class ZipDataException extends era {

    public ZipDataException(String message, Throwable cause, boolean flag, int code) {
        super(message, cause, flag, code);
    }
}
