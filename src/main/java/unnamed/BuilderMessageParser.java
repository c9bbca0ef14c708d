/*
 * Parses a DefaultMessage from a protobuf stream by merging the input into a fresh
 * DefaultMessageBuilder and building the result. Each kind of parse failure is turned into an
 * InvalidProtocolBufferException, and the builder is built before the exception is rethrown. The
 * outer catch rethrows through sneakyThrow, because parsePartialFrom declares no checked
 * exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class BuilderMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading DEFAULT_INSTANCE forces DefaultMessage's static initialisation before a
            // builder is made, and getClass() throws at once if that instance is null.
            DefaultMessage.DEFAULT_INSTANCE.getClass();
            DefaultMessageBuilder builder = new DefaultMessageBuilder();
            try {
                // Lets the checked parse exception be caught below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.build();
                throw parseException;
            } catch (IOException e) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw parseException;
            }
            return builder.build();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
