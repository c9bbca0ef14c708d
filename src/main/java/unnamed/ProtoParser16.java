package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser16 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Throws NullPointerException if DEFAULT_INSTANCE is null.
        try {
            ((Object) PayloadMessage.DEFAULT_INSTANCE).getClass();
            PayloadBuilder builder = new PayloadBuilder();
            try {
                // keeps the checked parse exception visible to the catch clauses below
                if (false) {
                    throw (ParseException2) null;
                }
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                // Every failure path calls buildResult on the builder before rethrowing.
                builder.buildResult();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.a();
                builder.buildResult();
                throw exception;
            } catch (IOException e) {
                // An IOException is wrapped in ParseException2, keeping its message and cause.
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.buildResult();
                throw exception;
            }
            return builder.buildResult();
        } catch (Throwable thrown) {
            // Any throwable is rethrown as is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type, so checked exceptions pass through without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
