package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigMessageParser2 extends AbstractParser {
    /**
     * Every failure path calls build() before rethrowing. An IOException is rewrapped as
     * InvalidProtocolBufferException with the original as its cause. sneakyThrow lets these checked
     * exceptions leave a method that declares none.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) ConfigDefaults.defaultInstance).getClass();
            ConfigMessageBuilder builder = new ConfigMessageBuilder();
            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFields(input, extensionRegistry);
            } catch (InvalidProtocolBufferException invalidProtocolException) {
                builder.build();
                throw invalidProtocolException;
            } catch (UninitializedMessageException uninitializedMessageException) {
                InvalidProtocolBufferException invalidProtocolException = uninitializedMessageException.asInvalidProtocolBufferException();
                builder.build();
                throw invalidProtocolException;
            } catch (IOException ioException) {
                InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
                builder.build();
                throw invalidProtocolException;
            }
            return builder.build();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
