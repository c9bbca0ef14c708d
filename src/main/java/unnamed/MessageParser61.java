package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser61 extends MessageParserBase {
    @Override
    public final Object readMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Message61 defaultInstance = Message61.defaultInstance;
            // Acts as a null check on the default instance.
            defaultInstance.getClass();
            Message61Builder builder = new Message61Builder();
            try {
                // keeps the catch of the checked parse exception legal
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 parseException2 = e2.a();
                builder.build();
                throw parseException2;
            } catch (IOException e3) {
                // Stream errors are wrapped in ParseException2, keeping the message and the cause.
                ParseException2 parseException22 = new ParseException2(e3.getMessage(), e3);
                builder.build();
                throw parseException22;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // Checked exceptions escape unchecked, so readMessage needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
