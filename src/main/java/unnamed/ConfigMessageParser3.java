/*
 * Parses a protobuf message by merging the stream into a fresh ConfigMessageBuilder and returning
 * its partial build, so missing required fields do not fail the parse. Every failure surfaces as
 * an InvalidProtocolBufferException, which the outer handler rethrows unchecked.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigMessageParser3 extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ConfigMessageBuilder builder = new ConfigMessageBuilder();
            try {
                // if (false) keeps the InvalidProtocolBufferException catch legal for the compiler; it never
                // runs.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An uninitialized-message error is converted into the protobuf parse exception
                // type before it is thrown.
                InvalidProtocolBufferException parseException2 = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException2;
            } catch (IOException e3) {
                // I/O errors are wrapped in InvalidProtocolBufferException, keeping the message and the original
                // cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
