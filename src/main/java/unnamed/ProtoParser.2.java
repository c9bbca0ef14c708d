/*
 * Parses a ProtoMessage from a coded stream into a new instance and returns the result of
 * buildPartial, so the success path does not check required fields. Each failure path calls
 * buildPartial on the partly merged message and then rethrows a ParseException2.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser extends n6 {
    @Override
    public Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Calling getClass forces ProtoRegistry to initialize, and throws NullPointerException if
        // its registry field is null.
        ProtoRegistry.registry.getClass();
        ProtoMessage locationMasterListResponseWithType = new ProtoMessage();
        try {
            try {
                locationMasterListResponseWithType.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e2) {
                locationMasterListResponseWithType.buildPartial();
                throw e2;
            } catch (UninitializedMessageException e3) {
                ParseException2 a = e3.a();
                locationMasterListResponseWithType.buildPartial();
                throw a;
            } catch (IOException e4) {
                ParseException2 parseException = new ParseException2(e4.getMessage(), e4);
                locationMasterListResponseWithType.buildPartial();
                throw parseException;
            }
            return locationMasterListResponseWithType.buildPartial();
        } catch (Throwable th) {
            // Anything caught here, including the ParseException2 thrown above, leaves a() as is,
            // with no declared throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
