package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a packet message by merging the stream into a fresh builder.
 */
public final class PacketParser extends AbstractParser {
    @Override
    public final Object parsePartial(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) PacketMessage.DEFAULT_INSTANCE).getClass();
            PacketMessageBuilder builder;
            builder = new PacketMessageBuilder();
            try {
                if (false) {
                    throw (ParseException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // A message missing required fields is converted into the ParseException it
                // carries.
                ParseException parseException = e.a();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                // Other I/O errors are wrapped, with the original kept as the cause.
                ParseException parseException = new ParseException(e.getMessage(), e);
                builder.buildMessage();
                throw parseException;
            }

            return builder.buildMessage();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
