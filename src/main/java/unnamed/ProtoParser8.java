/*
 * A protobuf parser that merges input into a new MessageBuilder and returns what finish()
 * produces. As a partial parse, it does not itself reject messages with missing required fields;
 * AbstractParser's full parse methods run that check afterwards.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser8 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // fails fast when the default instance is missing
        ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
        MessageBuilder newBuilder = new MessageBuilder();
        // Every failure leaves as InvalidProtocolBufferException, and finish() is called on the builder before
        // rethrowing, as on success.
        try {
            newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            newBuilder.finish();
            throw e;
        } catch (UninitializedMessageException e2) {
            // A missing-required-field error during merging is turned into the protocol exception
            // type.
            InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
            newBuilder.finish();
            throw exception;
        } catch (IOException e3) {
            // Read errors are wrapped, keeping their message and cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
            newBuilder.finish();
            throw exception;
        }
        return newBuilder.finish();
    }
}
