/*
 * Parses a StringMessage from a protobuf stream by merging the input into a fresh
 * StringMessageBuilder6 and building the result. On any error the builder is still built and that
 * result dropped before the exception leaves.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Every failure reaches the caller as InvalidProtocolBufferException.
 */
public final class DefaultParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ((Object) StringMessage.DEFAULT_INSTANCE).getClass();
        StringMessageBuilder6 builder = new StringMessageBuilder6();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
