/*
 * Builds a ProtoMessage32 by merging the stream into a ProtoBuilderImpl and returning
 * buildPartial. Each of the three caught failure types ends as an InvalidProtocolBufferException
 * after a buildPartial call, and sneakyThrow lets that checked exception leave the method
 * undeclared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a ProtoMessage32 through ProtoBuilderImpl. Every failure is surfaced as InvalidProtocolBufferException.
 */
public final class ProtoParser32 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ProtoMessage32.DEFAULT_INSTANCE).getClass();
            // A new builder on each call, so nothing carries over between parses.
            ProtoBuilderImpl protoBuilderImpl = new ProtoBuilderImpl();
            try {
                // Never runs; makes the checked parse exception catchable, as mergeFromStream throws it undeclared.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                protoBuilderImpl.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                protoBuilderImpl.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields becomes a InvalidProtocolBufferException.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                protoBuilderImpl.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                protoBuilderImpl.buildPartial();
                throw parseException;
            }
            // buildPartial skips the required-field check, so an incomplete message is returned
            // rather than rejected.
            return protoBuilderImpl.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
