package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ExtensionParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite eri) {
        try {
            // Touching defaultInstance makes ExtensionMessage's static initialisation run before a
            // builder is created.
            ExtensionMessage.defaultInstance.getClass();
            final ExtensionMessageBuilder builder = new ExtensionMessageBuilder();
            try {
                builder.mergeFrom(input, eri);
            }
            catch (InvalidProtocolBufferException ex) {
                // Every failure path calls buildPartial, then rethrows as
                // InvalidProtocolBufferException. The partial result is dropped.
                builder.buildPartial();
                throw ex;
            }
            catch (UninitializedMessageException ex2) {
                final InvalidProtocolBufferException invalid = ex2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw invalid;
            }
            catch (IOException ex3) {
                // InvalidProtocolBufferException is caught first, so it is rethrown as is. Any other
                // IOException is wrapped here with its message and cause kept.
                final InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(ex3.getMessage(), ex3);
                builder.buildPartial();
                throw invalid;
            }
            // Returns the message without checking required fields.
            return builder.buildPartial();
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
