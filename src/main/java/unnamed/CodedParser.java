package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class CodedParser extends ParserBase {
    @Override
    public final Object parsePartial(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            RecordBuilder builder = new RecordBuilder();
            try {
                // lets the checked parse exception be caught below
                if (false) {
                    throw (ParseException2) null;
                }
                builder.parseFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 parseException = e2.a();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
