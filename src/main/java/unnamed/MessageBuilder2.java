/*
 * Builds a two-field protobuf message holding a count and a UTF-8 label, either by setting the
 * public fields or by merging them from a coded stream. mergeFromStream reads tags until the end
 * of input, overwriting count and label as they appear and handing any other tag to the base
 * builder. buildMessage then hands the builder's state to the message constructor.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int count;
    public String label = "";

    public final CountLabelMessage buildMessage() {
        CountLabelMessage builtMessage = new CountLabelMessage(this);
        // Called after construction so the base builder can note that a message was produced.
        this.onBuilt();
        return builtMessage;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean stop = false;
            try {
                while (!stop) {
                    try {
                        int tag = codedInputStream.readTag();
                        // A zero tag marks the end of input.
                        if (tag == 0) {
                            stop = true;
                            continue;
                        }
                        switch (tag) {
                            // Tag 16 is field 1 with varint wire type (1 << 3 | 0).
                            case 16:
                                this.count = codedInputStream.readUInt32();
                                continue;
                            // Tag 26 is field 2 with length-delimited wire type (2 << 3 | 2);
                            // invalid UTF-8 fails the parse.
                            case 26:
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            default:
                                // A false result, such as on an end-group tag, ends the merge.
                                if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                    continue;
                                }
                                stop = true;
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying I/O error when the parse error wraps one.
                        throw e.unwrapCause();
                    }
                }
            } finally {
                // Runs even when parsing fails, so changes already merged are still reported.
                this.onChanged();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets checked exceptions pass through methods that do not declare them, by casting to an
     * inferred unchecked type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
