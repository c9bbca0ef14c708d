/*
 * Parser that merges the whole stream into a new MessageBuilder3 and returns buildPartial, so
 * required fields are not checked. Failures leave as InvalidProtocolBufferException, with
 * uninitialized-message errors and other IOExceptions converted first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser5 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass() throws NullPointerException if ParserDefaults.defaultInstance is null,
            // before any parsing starts.
            ParserDefaults.defaultInstance.getClass();
            MessageBuilder3 messageBuilder = new MessageBuilder3();
            try {
                messageBuilder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure branch calls buildPartial before rethrowing, and its result is
                // discarded.
                messageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                messageBuilder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // The original IOException is kept as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                messageBuilder.buildPartial();
                throw parseException;
            }
            return messageBuilder.buildPartial();
        } catch (Throwable undeclared) {
            // Rethrows the throwable unchanged, which lets a checked exception escape this method
            // even though it declares none.
            throw sneakyRethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
