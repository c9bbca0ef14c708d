/*
 * A protobuf parser that fills a fresh ItemListBuilder3 from a coded stream and returns the built
 * message. Exceptions leave parsePartialFrom unchecked through rethrowUnchecked, because the
 * method declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser56 extends AbstractParser {
    public MessageParser56() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) Defaults.DEFAULT).getClass();
            ItemListBuilder3 builder = new ItemListBuilder3();

            // All three failures surface as InvalidProtocolBufferException. A wrapped IOException keeps
            // its message and cause.
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path still calls build on whatever was merged so far before
                // throwing.
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
                builder.build();
                throw invalid;
            } catch (IOException e) {
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw invalid;
            }

            return builder.build();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
            throws T {
        throw (T) t;
    }
}
