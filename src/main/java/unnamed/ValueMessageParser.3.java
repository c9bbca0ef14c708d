package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ValueMessageParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ValueMessageBuilder b = new ValueMessageBuilder();
            try {
                // A never-taken throw that makes the ParseException2 catch below compile.
                if (false) {
                    throw (ParseException2) null;
                }
                b.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                // buildPartial runs on each failure path before the exception leaves.
                b.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 parseException2 = e2.a();
                b.buildPartial();
                throw parseException2;
            } catch (IOException e3) {
                // An IOException becomes a ParseException2 with the same message and the original
                // as its cause.
                ParseException2 parseException2 = new ParseException2(e3.getMessage(), e3);
                b.buildPartial();
                throw parseException2;
            }
            return b.buildPartial();
        } catch (Throwable undeclared) {
            // Erasure turns the cast into a no-op, so checked exceptions escape without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
