/*
 * Parses a PartialMessage by merging the coded stream, with the given extension registry, into a
 * new PartialMessageBuilder and returning that builder's partial build. Each catch branch also
 * calls buildPartial before rethrowing, and its result is discarded.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parser that returns a message even when required fields are unset; every failure leaves as
 * InvalidProtocolBufferException.
 */
public final class PartialMessageParser2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ((Object) PartialMessage.DEFAULT_INSTANCE).getClass();
        PartialMessageBuilder builder = new PartialMessageBuilder();
        try {
            // Any failure leaves the builder holding the fields merged before it.
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Required-field errors are converted to the checked exception type.
            InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw ex;
        } catch (IOException e) {
            // Other I/O errors are wrapped, keeping their message and the original cause.
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw ex;
        }
        return builder.buildPartial();
    }
}
