/*
 * Parses a message by merging a coded stream into a new ParsedMessageBuilder and returning
 * buildPartial. On every failure path buildPartial is still called before the exception is thrown.
 * Uninitialized-message errors and I/O errors become ParseException2, the one checked exception
 * the method declares.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Objects;

public final class ProtoMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        Objects.requireNonNull(DefaultInstances.INSTANCE);
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e2) {
            // a() produces the ParseException2 that is thrown for the uninitialized message.
            ParseException2 exception = e2.a();
            builder.buildPartial();
            throw exception;
        } catch (IOException e3) {
            ParseException2 exception = new ParseException2(e3.getMessage(), e3);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
