/*
 * Protobuf parser that merges the stream into a fresh ConfigMessageBuilder7 and returns
 * buildMessage(). Every failure from the merge leaves as an InvalidProtocolBufferException:
 * uninitialized-message errors are converted and IO errors are wrapped. buildMessage is called
 * before each rethrow. An outer catch sends any Throwable through rethrow, so checked exceptions
 * escape without a throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser45 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream cis, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) RpcConfig.defaultInstance).getClass();
            ConfigMessageBuilder7 builder = new ConfigMessageBuilder7();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(cis, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // An uninitialized message is turned into a InvalidProtocolBufferException by the exception
                // itself.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw exception;
            } catch (IOException e) {
                // The IOException is kept as the cause, so the original error stays in the stack
                // trace.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
