/*
 * Parses ProfileFields wire data through a PartialProfileFields builder and returns its partial
 * build, with no check for required fields. When parsing fails, the builder is still built
 * partially before the exception is thrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProfileFieldsParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Calling getClass throws NullPointerException if the defaults instance is null, before
        // any input is read.
        ProfileDefaults.INSTANCE.getClass();
        PartialProfileFields partialProfileFields = new PartialProfileFields();
        // Every failure leaves as InvalidProtocolBufferException. UninitializedMessageException converts through
        // a(), and other IOExceptions are wrapped with their message and cause.
        try {
            partialProfileFields.readFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // The partial message built here is thrown away; only the exception leaves the method.
            partialProfileFields.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            partialProfileFields.buildPartial();
            throw parseException;
        } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            partialProfileFields.buildPartial();
            throw parseException;
        }
        // Because buildPartial is used, the message is returned with whatever fields were read.
        return partialProfileFields.buildPartial();
    }
}
