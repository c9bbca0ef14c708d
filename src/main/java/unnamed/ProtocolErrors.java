package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Throws the protobuf parse errors of the unknown-field reader (LogAndFactory.parseFieldInto).
 */
public final class ProtocolErrors {

    private ProtocolErrors() {
    }

    /**
     * Always throws: malformed input (an end-group tag that matches no open group, or nesting past
     * the recursion limit) is reported with the given message.
     */
    public static void fail(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }
}
