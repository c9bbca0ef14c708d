/*
 * Parses a protobuf stream by merging it into a fresh PrefsMessageBuilder and then building the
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
 * Parser for the PrefsMessageBuilder message. Every failure leaves as InvalidProtocolBufferException, or as the
 * original throwable rethrown unchanged.
 */
public final class ConfigParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading the default instance forces AppSettingsDefaults to be initialized before the
            // builder is made.
            AppSettingsDefaults.DEFAULT_INSTANCE.getClass();
            PrefsMessageBuilder prefsMessageBuilder = new PrefsMessageBuilder();
            try {
                // keeps the checked catch clauses below legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                prefsMessageBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is built on each failure path as well. That result is
                // discarded and the exception continues.
                prefsMessageBuilder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field becomes the parse exception that
                // UninitializedMessageException supplies.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                prefsMessageBuilder.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // Any other IOException is wrapped with its own message and kept as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                prefsMessageBuilder.buildMessage();
                throw parseException;
            }
            return prefsMessageBuilder.buildMessage();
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
