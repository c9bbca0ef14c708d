/*
 * A parser that merges the stream into a fresh ProtoMessage and returns buildPartial, so required
 * fields are not checked here. Failures come out as InvalidProtocolBufferException: a missing
 * required field is converted, and any other IOException is wrapped.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser6 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParserDefaults2.DEFAULT_INSTANCE).getClass();

            // A new instance per call means separate parses share no state.
            ProtoMessage protoMessage = new ProtoMessage();
            try {
                // Lets the checked catch clause below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                protoMessage.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each failure branch calls buildPartial before it throws, and the result is not
                // kept.
                protoMessage.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields is reported as InvalidProtocolBufferException.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                protoMessage.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // The wrapper keeps the original message text and the IOException as its cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                protoMessage.buildPartial();
                throw parseException;
            }
            // On success, the partially checked message is the parse result.
            return protoMessage.buildPartial();
        } catch (Throwable thrown) {
            // Every failure, including the checked InvalidProtocolBufferException, leaves through this rethrow
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
