/*
 * Parses an AltMessage from a protobuf coded input stream by merging into a fresh
 * AltMessageBuilder and returning buildPartial, so required fields are not checked. Each failure
 * path calls buildPartial and then rethrows as InvalidProtocolBufferException. The outer catch
 * passes any Throwable through sneakyThrow, so checked exceptions leave the method without a
 * throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class AltMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) AltMessage.DEFAULT_INSTANCE).getClass();
            AltMessageBuilder builder = new AltMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field is reported as the protobuf parse exception type.
                InvalidProtocolBufferException e = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw e;
            } catch (IOException e3) {
                // An IOException becomes a InvalidProtocolBufferException that carries the original message and
                // cause.
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw e;
            }
            return builder.buildPartial();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
