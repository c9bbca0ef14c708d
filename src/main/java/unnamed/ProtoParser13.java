package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser13 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite eri) {
        try {
            // Touching defaultInstance makes ProtoMessage13's static initialisation run before a
            // builder is created.
            ProtoMessage13.defaultInstance.getClass();
            ProtoMessage13Builder builder = new ProtoMessage13Builder();
            try {
                builder.mergeFrom(input, eri);
            } catch (InvalidProtocolBufferException e) {
                // Every failure path calls buildPartial, then rethrows as
                // InvalidProtocolBufferException. The partial result is dropped.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException ex = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw ex;
            } catch (IOException e3) {
                // InvalidProtocolBufferException is caught first, so it is rethrown as is. Any other
                // IOException is wrapped here with its message and cause kept.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e3.getMessage(), e3);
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
