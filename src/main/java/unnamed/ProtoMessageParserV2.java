/*
 * Protobuf parser that merges stream input into a fresh MessageBuilder7 and returns its partial
 * build, so missing required fields do not fail a successful parse. I/O and uninitialized-message
 * failures come out as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParserV2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            MessageBuilder7 builderInstance = new MessageBuilder7();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builderInstance.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builderInstance.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Turns the library's uninitialized-message error into the parse exception type
                // that callers handle.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builderInstance.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // Plain I/O failures are wrapped so callers see one InvalidProtocolBufferException, with the
                // original as cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builderInstance.buildPartial();
                throw parseException2;
            }
            return builderInstance.buildPartial();
        } catch (Throwable thrown) {
            // Passes any caught Throwable on unchanged, checked ones too, though the method
            // declares none; the throw keyword is only there for flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
