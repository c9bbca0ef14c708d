package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ConfigMessageParser3 extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ConfigMessageBuilder builder = new ConfigMessageBuilder();
            try {
                // if (false) keeps the ParseException2 catch legal for the compiler; it never
                // runs.
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                // Every failure path calls buildPartial before rethrowing.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 parseException2 = e2.a();
                builder.buildPartial();
                throw parseException2;
            } catch (IOException e3) {
                // I/O errors are wrapped in ParseException2, keeping the message and the original
                // cause.
                ParseException2 parseException2 = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            // The generic cast is erased, so checked exceptions pass through unchanged without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
