/*
 * Parses an option message from a coded stream by merging into a fresh builder and returning its
 * partial build, so missing required fields do not fail a read that otherwise succeeds. Checked
 * exceptions from the merge escape undeclared through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser26 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) OptionMessage.DEFAULT_INSTANCE).getClass();
            OptionMessageBuilder builder = new OptionMessageBuilder();
            try {
                // lets the checked catches below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Every failure path builds the partial message before rethrowing. Missing
                // required fields become a InvalidProtocolBufferException, and other IOExceptions are wrapped
                // with their message.
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // Keeps the original IOException as the cause so its stack stays visible.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            // On success the partial message is returned without a required-field check.
            return builder.buildPartial();
        } catch (Throwable th) {
            // Any throwable, including a rethrown InvalidProtocolBufferException, leaves with its
            // type unchanged even though this method declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
