/*
 * Parses a message from a CodedInputStream into a MessageBuilder12 and returns the possibly
 * incomplete result of buildPartial. Failures leave as InvalidProtocolBufferException: either
 * rethrown as is, converted from UninitializedMessageException, or built around another
 * IOException's message and cause. buildPartial also runs on each failure path before the throw.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser23 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            ((Object) MessageDefaults4.defaultInstance).getClass();
            MessageBuilder12 builder = new MessageBuilder12();
            try {
                builder.mergeFrom(stream, registry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged, checked or not, even though this override
            // declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
