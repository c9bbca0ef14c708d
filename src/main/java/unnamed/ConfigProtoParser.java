/*
 * Parses a config message from a protobuf CodedInputStream by merging it into a fresh
 * ConfigBuilder and returning the built object. Any failure during the merge reaches the caller as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ((Object) ConfigDefaults.INSTANCE).getClass();
        // A new builder is made on each call, so repeated or concurrent parses share no builder
        // state.
        ConfigBuilder builder = new ConfigBuilder();
        try {
            // On each failure path the builder is still built before rethrowing. IOException
            // becomes InvalidProtocolBufferException with the same message and cause, and
            // UninitializedMessageException is converted via a().
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
        } catch (IOException e2) {
            // Plain I/O errors are rewrapped so callers only need to handle the protobuf exception
            // type.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage(), e2);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
