/*
 * Parses one message from a protobuf stream by reading fields into a OneofValueBuilder and
 * returning what it builds. Each failure leaves as an InvalidProtocolBufferException: parse errors
 * are rethrown as they are, uninitialized-message errors are converted, and other IOExceptions are
 * wrapped with their message and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser15 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Dereferences DEFAULT_INSTANCE so DefaultMessage2 is initialized, and a null instance
        // would throw, before any input is read.
        DefaultMessage2.DEFAULT_INSTANCE.getClass();
        OneofValueBuilder builder = new OneofValueBuilder();
        try {
            builder.readFields(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // the partially read message is built and discarded before rethrowing
            builder.build();
            throw e;
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
            builder.build();
            throw parseException;
        } catch (IOException e3) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
