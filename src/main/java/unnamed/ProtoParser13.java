package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser13 extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite eri) {
        try {
            // Touching defaultInstance makes ProtoMessage13's static initialisation run before a
            // builder is created.
            ProtoMessage13.defaultInstance.getClass();
            ProtoMessage13Builder builder = new ProtoMessage13Builder();
            try {
                builder.mergeFrom(input, eri);
            } catch (InvalidProtocolException e) {
                // Every failure path calls buildPartial, then rethrows as
                // InvalidProtocolException. The partial result is dropped.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolException ex = e2.a();
                builder.buildPartial();
                throw ex;
            } catch (IOException e3) {
                // InvalidProtocolException is caught first, so it is rethrown as is. Any other
                // IOException is wrapped here with its message and cause kept.
                InvalidProtocolException ex = new InvalidProtocolException(e3.getMessage(), e3);
                builder.buildPartial();
                throw ex;
            }
            // Returns the message without checking required fields.
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
