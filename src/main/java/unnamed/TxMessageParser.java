/*
 * Each call fills a fresh builder from the stream. On success it returns buildPartial, so required
 * fields are not checked. Every failure path calls buildPartial and then rethrows.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a message from a stream, reporting I/O and decoding failures as InvalidProtocolBufferException.
 */
public final class TxMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            TxMessageBuilder txMessageBuilder = new TxMessageBuilder();
            try {
                // Input errors, missing fields and plain I/O failures all leave as
                // InvalidProtocolBufferException. An IOException keeps its message and is kept as
                // the cause.
                txMessageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                txMessageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                txMessageBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                txMessageBuilder.buildPartial();
                throw invalidProtocolBufferException;
            }
            return txMessageBuilder.buildPartial();
        } catch (Throwable thrown) {
            // The method declares no checked exceptions, so sneakyThrow lets
            // InvalidProtocolBufferException pass unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
