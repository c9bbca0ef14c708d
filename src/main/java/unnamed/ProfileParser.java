/*
 * Parses a protobuf stream by merging it into a fresh PairMessageBuilder2 and then building its
 * value. On any failure, whatever was merged so far is still built before the exception is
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
 * Parser for the PairMessageBuilder2 value. Every failure leaves as InvalidProtocolBufferException, or as the
 * original throwable rethrown unchanged.
 */
public final class ProfileParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading the default instance forces UserProfileDefaults to be initialized before the
            // builder is made.
            UserProfileDefaults.DEFAULT_INSTANCE.getClass();
            PairMessageBuilder2 pairMessageBuilder2 = new PairMessageBuilder2();
            try {
                // keeps the checked catch clauses below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                pairMessageBuilder2.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial value is built on each failure path as well. That result is
                // discarded and the exception continues.
                pairMessageBuilder2.buildValue();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field becomes the parse exception that
                // UninitializedMessageException supplies.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                pairMessageBuilder2.buildValue();
                throw parseException;
            } catch (IOException e3) {
                // Any other IOException is wrapped with its own message and kept as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                pairMessageBuilder2.buildValue();
                throw parseException;
            }
            return pairMessageBuilder2.buildValue();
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
