/*
 * Decodes a WidgetMessage by merging a CodedInputStream into a new ProtoMessageBuilder3 and
 * returning what buildMessage builds. Malformed input, missing required fields and stream errors
 * all reach callers as InvalidProtocolBufferException, thrown through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class WidgetParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            WidgetMessage.defaultInstance.getClass();
            ProtoMessageBuilder3 protoMessageBuilder3 = new ProtoMessageBuilder3();
            try {
                // Every failure path runs buildMessage before rethrowing. IOException is wrapped
                // into InvalidProtocolBufferException and keeps its message and cause.
                protoMessageBuilder3.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                protoMessageBuilder3.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException invalidProtocolException = e.asInvalidProtocolBufferException();
                protoMessageBuilder3.buildMessage();
                throw invalidProtocolException;
            } catch (IOException e) {
                InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e.getMessage(), e);
                protoMessageBuilder3.buildMessage();
                throw invalidProtocolException;
            }
            return protoMessageBuilder3.buildMessage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased and never checked, so any Throwable, checked or not, propagates
     * as is; returning RuntimeException just makes throw legal at the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
