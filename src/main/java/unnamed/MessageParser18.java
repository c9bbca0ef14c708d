package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses one message through a fresh StringPairBuilder. Every failure leaves as a InvalidProtocolBufferException,
 * and buildPartial runs on every failure path before the rethrow.
 */
public final class MessageParser18 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            StringPairBuilder builder = new StringPairBuilder();
            try {
                // lets the checked parse exception be caught below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFields(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing-field failure is rethrown as the InvalidProtocolBufferException that e2.asInvalidProtocolBufferException() returns.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // The message and cause of an I/O failure are kept in the wrapping exception.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Checked exceptions escape unwrapped even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
