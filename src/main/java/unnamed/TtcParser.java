/*
 * Parser that builds one message per call: a fresh TtcBuilder merges fields from the stream and
 * build() produces the result. Stream failures are turned into InvalidProtocolBufferException, and
 * sneakyThrow lets that checked exception leave a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class TtcParser extends AbstractParser {
    /**
     * Parses one message from the stream. Every failure leaves as InvalidProtocolBufferException, even
     * though the method declares no checked exceptions.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading INSTANCE makes sure TtcSchema has finished static initialization before the
            // builder is made.
            TtcSchema.INSTANCE.getClass();
            TtcBuilder ttcBuilder = new TtcBuilder();
            try {
                ttcBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                ttcBuilder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException invalidProtocolException = e2.asInvalidProtocolBufferException();
                ttcBuilder.build();
                throw invalidProtocolException;
            } catch (IOException e3) {
                // A plain IOException keeps its message and is attached as the cause.
                InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                ttcBuilder.build();
                throw invalidProtocolException;
            }
            return ttcBuilder.build();
        } catch (Throwable throwable) {
            // Catches any Throwable, including the exceptions thrown above, and rethrows the same
            // object.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the same throwable is rethrown untouched.
     * Returning RuntimeException lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
