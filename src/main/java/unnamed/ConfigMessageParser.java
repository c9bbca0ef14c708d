/*
 * Parses a ConfigMessage from a protobuf stream by merging the input into a new Builder and
 * returning what it builds. Stream errors, missing required fields and other I/O failures all
 * surface as InvalidProtocolBufferException, each after the builder is built. They are rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading DEFAULT_INSTANCE makes sure ConfigMessage is initialised first; getClass()
            // throws if the instance is null.
            ConfigMessage.DEFAULT_INSTANCE.getClass();
            Builder builder = new Builder();
            try {
                // Lets the checked parse exception be caught below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.build();
                throw parseException;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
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
