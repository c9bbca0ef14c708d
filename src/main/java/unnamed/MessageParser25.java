package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Protobuf parser that merges a coded stream into a fresh TextMessageBuilder2 and returns
 * buildPartial(), so required fields are not checked. Every failure is rethrown as an
 * InvalidProtocolBufferException.
 */
public final class MessageParser25 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream in1, ExtensionRegistryLite in2) throws InvalidProtocolBufferException {
        TextMessageBuilder2 builder = new TextMessageBuilder2();
        try {
            builder.mergeFrom(in1, in2);
            // buildPartial skips the initialization check that build would apply.
            return builder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            // the partial message is built before every rethrow
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // UninitializedMessageException is unchecked, so it is converted to the checked
            // exception this method declares.
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseException;
        } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
        }
    }
}
