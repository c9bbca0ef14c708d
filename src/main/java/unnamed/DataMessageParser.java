/*
 * Protobuf parser that builds a DataMessage by merging the input stream into a fresh builder and
 * returning buildPartial's result. Read failures surface as InvalidProtocolBufferException, and
 * the outer catch rethrows through a generic helper so checked exceptions escape an override that
 * declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class DataMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // ensures the message class is initialized
            DataMessage.defaultInstance.getClass();
            // A new builder per call keeps separate parses from sharing state.
            DataMessageBuilder newBuilder = new DataMessageBuilder();
            try {
                newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // A partial message is built before rethrowing, but it is not returned.
                newBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                newBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // Plain I/O errors are wrapped with the same message and the original as cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                newBuilder.buildPartial();
                throw exception;
            }
            // buildPartial does not enforce required fields, so a message missing them is still
            // returned.
            return newBuilder.buildPartial();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
