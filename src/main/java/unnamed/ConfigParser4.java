/*
 * Parses one protobuf message by merging a CodedInputStream into a new ProtoMessageAltBuilder and
 * returning buildMessage. Parse failures surface as InvalidProtocolBufferException, and whatever
 * is thrown leaves through sneakyThrow without a throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigParser4 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ProtoMessageAlt.defaultInstance.getClass();
            ProtoMessageAltBuilder builder = new ProtoMessageAltBuilder();
            try {
                // Every failure path runs buildMessage before rethrowing. IOException is wrapped
                // into InvalidProtocolBufferException and keeps its message and cause.
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException invalidProtocolException = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw invalidProtocolException;
            } catch (IOException e) {
                InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw invalidProtocolException;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
