package unnamed;

/**
 * Adds nothing to StreamException2. The code, error type and message pass straight through.
 */
public final class KeyedSerialRecord extends StreamException2 {
    public KeyedSerialRecord(int i, ErrorType errorType, String str) {
        super(i, errorType, str);
    }
}
