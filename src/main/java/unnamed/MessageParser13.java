/*
 * Parses one Slot13Message from a coded stream through a fresh Slot13MessageBuilder and returns
 * the built message, even if it is incomplete. Parse failures come out as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser13 extends AbstractParser {

    /**
     * Parses one Slot13Message. Every failure path calls buildPartial before rethrowing, and an
     * IOException is wrapped in InvalidProtocolBufferException.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) Slot13Message.DEFAULT_INSTANCE).getClass();

            // A new builder per call, so no parse state is shared between calls.
            Slot13MessageBuilder messageBuilder = new Slot13MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                messageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field is turned into the protocol buffer parse exception type
                // before it is rethrown.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                messageBuilder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                messageBuilder.buildPartial();
                throw exception;
            }
            // buildPartial skips the required-field check, so a message missing required fields is
            // returned rather than rejected.
            return messageBuilder.buildPartial();
        } catch (Throwable thrown) {
            // Every exception caught here, checked ones included, is thrown again unchanged
            // through the generic rethrow helper.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them on the overridden method.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
