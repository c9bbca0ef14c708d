/*
 * Parses a BuilderMessage by merging the coded stream, with the given extension registry, into a
 * new BuilderMessageBuilder and returning the builder's partial build. Every failure path also
 * calls buildPartial before throwing, and that result is dropped.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Same partial parse as the other parsers; all failures are thrown as InvalidProtocolBufferException.
 */
public final class BuilderMessageParser2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ((Object) BuilderMessage.DEFAULT_INSTANCE).getClass();
        BuilderMessageBuilder builder = new BuilderMessageBuilder();
        try {
            // Any failure here leaves the builder holding whatever fields were merged before it.
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Converted first so that the exception thrown is built before the partial build runs.
            InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw ex;
        } catch (IOException e) {
            // A plain I/O error is wrapped with its message kept and the original exception as the
            // cause.
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw ex;
        }
        // Reached only when mergeFrom returned normally.
        return builder.buildPartial();
    }
}
