/*
 * Parses a ValueMessage by merging the stream into a builder from the default instance and
 * returning a partial build. Every failure becomes a ParseException2 that escapes unchecked.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ValueMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ValueMessageBuilder b = ValueMessage.defaultInstance.newBuilder();
            try {
                b.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                b.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An uninitialized-message error is converted into ParseException2 before it is
                // thrown.
                ParseException2 exception = e2.asInvalidProtocolBufferException();
                b.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // I/O failures keep their message and cause inside the new exception.
                ParseException2 exception = new ParseException2(e3.getMessage(), e3);
                b.buildPartial();
                throw exception;
            }
            return b.buildPartial();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with its own type.
        throw (T) thrown;
    }
}
