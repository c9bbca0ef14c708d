/*
 * Parses a RecordMessage from a protobuf stream by merging into a fresh builder taken from
 * RecordMessage.DEFAULT and returning buildPartial's result, so required fields are not checked
 * here. On a failure it still calls buildPartial, then rethrows. An IOException is wrapped as
 * InvalidProtocolBufferException, and an UninitializedMessageException is converted to one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser38 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        // Every failure leaves as InvalidProtocolBufferException, or as whatever other throwable occurs.
        try {
            Builder builder = RecordMessage.DEFAULT.newBuilder();
            try {
                builder.mergeFromStream(input, registry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException ioe) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioe.getMessage(), ioe);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked InvalidProtocolBufferException leave this override,
            // which declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
