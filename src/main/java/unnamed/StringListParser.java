/*
 * Parses a message by merging the input into a fresh StringListBuilder3 and returning its
 * buildPartial result, so missing required fields do not fail the parse. An IOException is wrapped
 * with its message and cause, an UninitializedMessageException is converted with
 * asInvalidProtocolBufferException, and the result leaves through rethrow, so parsePartialFrom
 * need not declare the checked exception.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Every parse failure leaves as InvalidProtocolBufferException. The builder's partial build is made before each
 * throw, but its result is discarded.
 */
public final class StringListParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            ((Object) ProtoMessage15.DEFAULT_INSTANCE).getClass();
            StringListBuilder3 builder = new StringListBuilder3();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(input, registry);
            } catch (InvalidProtocolBufferException exception) {
                builder.buildPartial();
                throw exception;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            // Returned as Object whether or not every required field was set.
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave parsePartialFrom undeclared; callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
