package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class SecondaryMessageParser extends AbstractParser {
    /**
     * Every failure path calls build() before rethrowing. An IOException is rewrapped as
     * InvalidProtocolException with the original as its cause. sneakyThrow lets these checked
     * exceptions leave a method that declares none.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) SecondaryDefaults.defaultInstance).getClass();
            SecondaryMessageBuilder builder = new SecondaryMessageBuilder();
            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (InvalidProtocolException) null;
                }
                builder.readFields(input, extensionRegistry);
            } catch (InvalidProtocolException invalidProtocolException) {
                builder.build();
                throw invalidProtocolException;
            } catch (UninitializedMessageException uninitializedMessageException) {
                InvalidProtocolException invalidProtocolException = uninitializedMessageException.a();
                builder.build();
                throw invalidProtocolException;
            } catch (IOException ioException) {
                InvalidProtocolException invalidProtocolException = new InvalidProtocolException(ioException.getMessage(), ioException);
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
