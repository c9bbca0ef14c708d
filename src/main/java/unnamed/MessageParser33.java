package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser33 extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // touching the default instance makes sure the message class is initialized
            ((Object) Slot5Message.DEFAULT_INSTANCE).getClass();
            Slot5MessageBuilder builder = new Slot5MessageBuilder();
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.a();
                builder.build();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
