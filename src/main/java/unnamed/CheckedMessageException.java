package unnamed;

/**
 * Checked exception that carries only a message; PrebidSdkHelper.throwUnchecked throws it without
 * declaring it.
 */
public class CheckedMessageException extends Exception {

    public CheckedMessageException(String message) {
        super(message);
    }
}
