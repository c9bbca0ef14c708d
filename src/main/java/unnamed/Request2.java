package unnamed;

/**
 * Base of the credential request failures: carries the error message as given (it may be null)
 * and as the exception's message.
 */
public abstract class Request2 extends Exception {
    public final CharSequence errorMessage;

    public Request2(CharSequence errorMessage) {
        super(errorMessage != null ? errorMessage.toString() : null);
        this.errorMessage = errorMessage;
    }

    public CharSequence getErrorMessage() {
        return this.errorMessage;
    }
}
