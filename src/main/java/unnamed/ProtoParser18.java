/*
 * Protobuf parser that reads a MessageListBuilder from a coded stream and returns the partially
 * built message. Any read failure is thrown as InvalidProtocolBufferException, even though the
 * method does not declare it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser18 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream kotlinDefaults, ExtensionRegistryLite extensionRegistry) {
        ProtoDefaults protoDefaults = ProtoDefaults.INSTANCE;
        // getClass on the singleton forces a NullPointerException if INSTANCE is null, before any
        // input is read.
        protoDefaults.getClass();
        MessageListBuilder builder = new MessageListBuilder();

        try {
            builder.mergeFrom(kotlinDefaults, extensionRegistry);
            // buildPartial does not check required fields, so a message missing them is still
            // returned.
            return builder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. Callers
            // get InvalidProtocolBufferException even though it is not declared.
            throw ProtoParser18.<RuntimeException>sneakyThrow(e);
        } catch (UninitializedMessageException exception) {
            // A missing-required-field failure becomes the protobuf parse exception type, so
            // callers handle one exception type.
            InvalidProtocolBufferException apiException = exception.asInvalidProtocolBufferException();

            builder.buildPartial();

            throw ProtoParser18.<RuntimeException>sneakyThrow(apiException);
        } catch (IOException e2) {
            // Other I/O failures are wrapped with the same message and their cause kept.
            InvalidProtocolBufferException tokenNotFoundException = new InvalidProtocolBufferException(e2.getMessage(), e2);

            builder.buildPartial();

            throw ProtoParser18.<RuntimeException>sneakyThrow(tokenNotFoundException);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

}
