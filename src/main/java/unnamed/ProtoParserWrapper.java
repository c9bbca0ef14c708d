/*
 * Parses one message by filling a ProtoBuilder from a CodedInputStream and returning its built
 * result, turning each read failure into InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParserWrapper extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream coded, ExtensionRegistryLite record) {
        try {
            // getClass() throws NullPointerException when the default instance is null, before any
            // input is read.
            Object protoBuilder = (Object) ProtoDefaults.defaultInstance;
            ((Object) protoBuilder).getClass();
            ProtoBuilder data = new ProtoBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                data.readFrom(coded, record);
            } catch (InvalidProtocolBufferException ex) {
                data.build();
                throw ex;
            } catch (UninitializedMessageException e) {
                // An UninitializedMessageException is converted with
                // asInvalidProtocolBufferException and a plain IOException is wrapped keeping its
                // message and cause; build() is called on each failure path before rethrowing.
                InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
                data.build();
                throw ex;
            } catch (IOException e) {
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage(), e);
                data.build();
                throw ex;
            }
            return data.build();
        } catch (Throwable undeclared) {
            // Callers receive the original exception object, not a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
