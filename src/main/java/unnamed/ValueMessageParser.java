/*
 * Protobuf parser for ValueMessage that merges the stream into a new builder and returns
 * buildPartial's result, turning uninitialized-message and I/O errors into
 * InvalidProtocolBufferException. The outer catch rethrows through a generic helper so checked
 * exceptions leave without a throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ValueMessageParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ValueMessageBuilder b = new ValueMessageBuilder();
            try {
                // A never-taken throw that makes the InvalidProtocolBufferException catch below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                b.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // A partial message is built before rethrowing, even though it is not returned.
                b.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Missing required fields are reported as a parse exception.
                InvalidProtocolBufferException parseException2 = e2.asInvalidProtocolBufferException();
                b.buildPartial();
                throw parseException2;
            } catch (IOException e3) {
                // An IOException becomes a InvalidProtocolBufferException with the same message and the original
                // as its cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                b.buildPartial();
                throw parseException2;
            }
            // Required fields are not enforced here, so a message missing them is still returned.
            return b.buildPartial();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
