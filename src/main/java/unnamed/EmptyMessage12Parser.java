/*
 * Turns protobuf wire input into an EmptyMessage12: a new message is created, readUnknownFields
 * fills it from the stream, and any read failure is rethrown as InvalidProtocolBufferException
 * carrying the partly filled message.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parses an EmptyMessage12. The message declares no fields, so everything read is kept as its unknown fields.
 */
public final class EmptyMessage12Parser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        EmptyMessage12 message = new EmptyMessage12();
        try {
            message.readUnknownFields(input);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(message);
        } catch (IOException e) {
            // Other I/O errors are wrapped so that callers only handle one exception type, still
            // with the unfinished message attached.
            throw new InvalidProtocolBufferException(e.getMessage(), e).setUnfinishedMessage(message);
        }
        return message;
    }
}
