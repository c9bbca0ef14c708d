/*
 * Parses a message from a protobuf CodedInputStream into a fresh builder and returns buildPartial,
 * so required fields are not enforced. A ParseException2 is rethrown as is, an
 * UninitializedMessageException is converted through its a() method, and an IOException is wrapped
 * with its message and cause. Each catch calls buildPartial before rethrowing through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoMessageParser extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        ProtoMessage defaultInstance = ProtoMessage.defaultInstance;
        // getClass() on defaultInstance throws NullPointerException if it is null.
        defaultInstance.getClass();
        ProtoMessageBuilder builder = new ProtoMessageBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw sneakyThrow(e);
        } catch (UninitializedMessageException e2) {
            ParseException2 exception = e2.a();
            builder.buildPartial();
            throw sneakyThrow(exception);
        } catch (IOException e3) {
            ParseException2 exception = new ParseException2(e3.getMessage(), e3);
            builder.buildPartial();
            throw sneakyThrow(exception);
        }
        return builder.buildPartial();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime, and callers infer T as
        // RuntimeException. The declared return type lets callers write throw, which ends the
        // branch for the compiler.
        throw (T) thrown;
    }
}
