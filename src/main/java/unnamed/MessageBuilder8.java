/*
 * A protobuf builder for a LabeledAmount with a string label and a double amount. readFrom merges
 * fields from a coded stream until the end of input. buildResult creates the message from the
 * builder's current fields and then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder8 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    public String label = "";

    public double amount;

    public final LabeledAmount buildResult() {
        LabeledAmount result = new LabeledAmount(this);
        onBuilt();
        return result;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws on a null registry before anything is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the end of input, and parsing stops.
                        if (tag != 0) {
                            // Tag 9 is field 1 with wire type 1, a 64-bit value: (1 << 3) | 1 = 9.
                            // It is read as a double.
                            if (tag == 9) {
                                this.amount = codedInputStream.readDouble();
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2, length-delimited: (2 << 3) | 2 =
                            // 18. It is read as a string that must be valid UTF-8.
                            if (tag == 18) {
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Other fields are kept as unknown fields; when parseUnknownField
                            // returns false, as on an end-group tag, parsing stops.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A InvalidProtocolBufferException is rethrown as its underlying IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on the exception path as well, so fields read before a
                    // failure are still reported as changed.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave through sneakyThrow, because readFrom
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets any Throwable be thrown without a throws clause; this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
