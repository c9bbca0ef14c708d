/*
 * Parses a message from a protobuf stream by merging it into a fresh StringPairBuilder2 and
 * building the result. Each failure path still builds the builder, discards that result, and
 * throws an InvalidProtocolBufferException. I/O errors are wrapped, and uninitialized messages are
 * converted. Checked exceptions leave the method without a throws clause through the generic
 * rethrow helper.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class DefaultMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass acts only as a null check: it throws if the default instance is null, and
            // it makes ShapeMessage initialized before the builder is created.
            ShapeMessage.DEFAULT_INSTANCE.getClass();
            StringPairBuilder2 stringPairBuilder2 = new StringPairBuilder2();
            try {
                // This branch is never taken; it gives the try block a checked
                // InvalidProtocolBufferException, so the first catch compiles.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                stringPairBuilder2.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partly merged builder is built and the result thrown away; the original
                // exception is what propagates.
                stringPairBuilder2.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An uninitialized message is reported as the InvalidProtocolBufferException returned by a().
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                stringPairBuilder2.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // The wrapper keeps the I/O error's message and uses the error as its cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                stringPairBuilder2.buildMessage();
                throw parseException;
            }
            return stringPairBuilder2.buildMessage();
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. At run
     * time the cast is erased and the original throwable is thrown as is. The return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
