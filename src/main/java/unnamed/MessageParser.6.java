/*
 * Parses one message from a CodedInputStream by merging into a fresh ParsedMessageBuilder and
 * returning builder.a(). Failures leave as mo7: an mo7 passes through, an
 * UninitializedMessageException becomes the mo7 from its a(), and any other IOException is wrapped
 * with its message and cause. builder.a() runs on each failure path before the throw.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessage.a).getClass();
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.j(codedInputStream, extensionRegistryLite);
            } catch (mo7 e) {
                builder.a();
                throw e;
            } catch (UninitializedMessageException e2) {
                mo7 exception = e2.a();
                builder.a();
                throw exception;
            } catch (IOException e3) {
                mo7 exception = new mo7(e3.getMessage(), e3);
                builder.a();
                throw exception;
            }
            return builder.a();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lets any exception, checked or not, leave a without a throws clause, through an unchecked
     * cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
