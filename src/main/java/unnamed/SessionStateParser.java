/*
 * Parses a protobuf stream by merging it into a fresh ProtoMessageBuilder12 and then building the
 * message. On any failure, whatever was merged so far is still built before the exception is
 * rethrown. Everything that escapes goes out through sneakyThrow, so the override declares no
 * checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parser for the ProtoMessageBuilder12 message. Every failure leaves as InvalidProtocolBufferException, or as the
 * original throwable rethrown unchanged.
 */
public final class SessionStateParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading the default instance forces Message2 to be initialized before the builder is
            // made.
            Message2.DEFAULT_INSTANCE.getClass();
            ProtoMessageBuilder12 protoMessageBuilder12 = new ProtoMessageBuilder12();
            try {
                // keeps the checked catch clauses below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                protoMessageBuilder12.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is built on each failure path as well. That result is
                // discarded and the exception continues.
                protoMessageBuilder12.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field becomes the parse exception that
                // UninitializedMessageException supplies.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                protoMessageBuilder12.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // Any other IOException is wrapped with its own message and kept as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                protoMessageBuilder12.buildMessage();
                throw parseException;
            }
            return protoMessageBuilder12.buildMessage();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to an inferred type parameter lets a checked throwable leave without being
     * declared. It never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
