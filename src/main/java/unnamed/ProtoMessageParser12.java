/*
 * Parses a ListBuilder message from a protobuf CodedInputStream and returns buildPartial, which
 * unlike build does not check required fields. The outer catch passes every throwable through
 * rethrow because this override declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser12 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) DefaultInstances.INSTANCE).getClass();
            ListBuilder message = new ListBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Every failure leaves as a InvalidProtocolBufferException: uninitialized messages are converted,
                // and IOExceptions are wrapped with their message and cause.
                message.parseFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                // Each catch calls buildPartial before throwing, but its result is discarded, so
                // callers see only the exception.
                message.buildPartial();
                throw exception;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                message.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                message.buildPartial();
                throw exception;
            }
            return message.buildPartial();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Passes a checked exception on without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves unchanged whatever its type; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
