/*
 * Parses a message with PairMessageBuilder3 from protobuf wire data and builds it partially, so
 * missing required fields don't stop the parse. Every merge failure is reported as an
 * InvalidProtocolBufferException, and a partial message is built before each throw.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParserB extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            PairMessageBuilder3 pairMessageBuilder3 = new PairMessageBuilder3();
            try {
                pairMessageBuilder3.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial result built on this path is dropped, and only the exception
                // propagates.
                pairMessageBuilder3.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An uninitialized-message error is converted into InvalidProtocolBufferException,
                // so callers get a single exception type.
                InvalidProtocolBufferException invalid = e2.asInvalidProtocolBufferException();
                pairMessageBuilder3.buildPartial();
                throw invalid;
            } catch (IOException e3) {
                // Other I/O errors are wrapped as well, keeping their message and the original as
                // the cause.
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e3.getMessage(), e3);
                pairMessageBuilder3.buildPartial();
                throw invalid;
            }
            return pairMessageBuilder3.buildPartial();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable as is. The unchecked generic cast lets checked exceptions escape
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
