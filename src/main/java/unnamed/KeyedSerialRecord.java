package unnamed;

/**
 * Adds nothing to ExceptionBase. The code, error type and message pass straight through.
 */
public final class KeyedSerialRecord extends ExceptionBase {
    public KeyedSerialRecord(int i, ErrorCode errorType, String str) {
        super(i, errorType, str);
    }
}
