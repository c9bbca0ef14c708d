package unnamed;

public final class WrappedException9 extends ErrorCodeException {
    /**
     * Passes the code and cause straight to ErrorCodeException.
     */
    public WrappedException9(int code, Exception cause) {
        super(code, cause);
    }
}
