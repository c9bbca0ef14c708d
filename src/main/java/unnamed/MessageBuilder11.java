/*
 * Protobuf builder that builds Message11 from its own state and reads a coded stream, passing each
 * tag to the unknown-field handler until input ends or the handler declines; onChanged runs
 * whether parsing finishes or throws.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder11 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    public final Message11 buildMessage() {
        Message11 result = new Message11(this);
        onBuilt();
        return result;
    }

    public final void parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException before reading anything if the registry is null.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag zero marks the end of input; a false result from parseUnknownField,
                        // as for an end-group tag, also stops the loop.
                        if (tag != 0 && super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException if the parse error wraps one,
                        // otherwise the error itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            // Every throwable, checked or not, propagates unchanged; the returned value is never
            // reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
