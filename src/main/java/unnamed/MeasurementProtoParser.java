/*
 * Reads a measurement message from a protobuf CodedInputStream by merging it into a fresh
 * MeasurementBuilder and returning what it builds. Any failure during the merge reaches the caller
 * as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MeasurementProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ((Object) MeasurementDefaults.INSTANCE).getClass();
        // Each call gets its own builder, so separate parses never share builder state.
        MeasurementBuilder builder = new MeasurementBuilder();
        try {
            // On every failure path the builder is still built before rethrowing. IOException is
            // wrapped as InvalidProtocolBufferException keeping its message and cause, and
            // UninitializedMessageException is converted through its a().
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
        } catch (IOException e2) {
            // Plain I/O failures are rewrapped so callers only deal with the protobuf exception
            // type.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage(), e2);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
