/*
 * Protobuf parser that reads a Message61 by merging stream fields into a fresh Message61Builder
 * and then building it. parsePartialFrom delegates straight to readMessage. Every parse failure
 * surfaces as an InvalidProtocolBufferException. That exception is raised through sneakyThrow so
 * these methods can throw it without declaring it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser61 extends AbstractParser {
    @Override
    public Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return readMessage(codedInputStream, extensionRegistryLite);
    }

    public final Object readMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Message61 defaultInstance = Message61.defaultInstance;
            // getClass on the default instance works only as a null check, so an unset default
            // instance throws NullPointerException here.
            defaultInstance.getClass();
            Message61Builder builder = new Message61Builder();
            try {
                // keeps the catch of the checked parse exception legal
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // build runs before each rethrow; if build itself throws, that exception
                // propagates instead of the parse error.
                builder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Missing required fields are converted with asInvalidProtocolBufferException, so
                // callers deal with a single exception type.
                InvalidProtocolBufferException parseException2 = e2.asInvalidProtocolBufferException();
                builder.build();
                throw parseException2;
            } catch (IOException e3) {
                // Stream errors are wrapped in InvalidProtocolBufferException, keeping the message and the cause.
                InvalidProtocolBufferException parseException22 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.build();
                throw parseException22;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // Catches any throwable, checked or unchecked, and rethrows that same object
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
