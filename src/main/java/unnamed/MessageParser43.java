/*
 * Parses a ProtoMessage from a protobuf CodedInputStream by merging into a fresh
 * ProtoMessageBuilder and returning buildPartial. Required-field checks therefore never fail a
 * parse that otherwise succeeds. Every failure surfaces as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser43 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // On every failure the partial message is still built before rethrowing, and IOException
        // is wrapped as InvalidProtocolBufferException. The outer catch passes everything on unchanged.
        try {
            ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields during merging is reported as an
                // InvalidProtocolBufferException built by the protobuf library.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            // buildPartial skips the initialization check that build would perform.
            return builder.buildPartial();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast checks nothing, so the throwable leaves with its own type. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
