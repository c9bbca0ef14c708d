package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser13 extends n6 {

    /**
     * Parses one Slot13Message. Every failure path calls buildPartial before rethrowing, and an
     * IOException is wrapped in ParseException2.
     */
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Dereferencing the default instance throws if it is null, before any input is read.
        try {
            ((Object) Slot13Message.DEFAULT_INSTANCE).getClass();

            Slot13MessageBuilder messageBuilder = new Slot13MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                messageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 exception = e2.a();
                messageBuilder.buildPartial();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                messageBuilder.buildPartial();
                throw exception;
            }
            return messageBuilder.buildPartial();
        } catch (Throwable thrown) {
            // Rethrows unchanged, so checked exceptions escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them on the overridden method.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
