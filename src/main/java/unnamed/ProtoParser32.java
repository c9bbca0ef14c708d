package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a ProtoMessage32 through ProtoBuilderImpl. Every failure is surfaced as ParseException2.
 */
public final class ProtoParser32 extends n6 {
    @Override
    public final Object a(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ProtoMessage32.DEFAULT_INSTANCE).getClass();
            ProtoBuilderImpl protoBuilderImpl = new ProtoBuilderImpl();
            try {
                // Never runs; makes the checked parse exception catchable, as mergeFromStream throws it undeclared.
                if (false) {
                    throw (ParseException2) null;
                }
                protoBuilderImpl.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                protoBuilderImpl.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields becomes a ParseException2.
                ParseException2 parseException = e2.a();
                protoBuilderImpl.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // Other I/O errors are wrapped, keeping the message and cause.
                ParseException2 parseException = new ParseException2(e3.getMessage(), e3);
                protoBuilderImpl.buildPartial();
                throw parseException;
            }
            // buildPartial skips the required-field check that build would make.
            return protoBuilderImpl.buildPartial();
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
