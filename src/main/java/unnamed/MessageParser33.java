/*
 * Parses a Slot5Message from a protobuf CodedInputStream by merging the stream into a fresh
 * Slot5MessageBuilder and building the result. Each parse failure is turned into an
 * InvalidProtocolBufferException before it is rethrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser33 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // touching the default instance makes sure the message class is initialized
            ((Object) Slot5Message.DEFAULT_INSTANCE).getClass();
            Slot5MessageBuilder builder = new Slot5MessageBuilder();
            // An InvalidProtocolBufferException passes through unchanged, an
            // UninitializedMessageException is converted with asInvalidProtocolBufferException,
            // and any other IOException is wrapped with its message and cause. build() is called
            // on the builder before each rethrow.
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.build();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable th) {
            // The outer catch rethrows every Throwable as its own type. The throw keyword is never
            // reached, because sneakyThrow always throws, but it lets the method end without a
            // return.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
