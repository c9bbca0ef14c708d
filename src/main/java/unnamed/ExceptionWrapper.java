package unnamed;

public final class ExceptionWrapper extends ErrorCodeException {
    /**
     * Passes code and cause through unchanged; adds no state.
     */
    public ExceptionWrapper(int errorCode, Exception cause) {
        super(errorCode, cause);
    }
}
