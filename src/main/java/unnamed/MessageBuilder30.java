/*
 * Builder that fills four fields (three UTF-8 strings and one boolean) from a protobuf wire stream
 * and then makes a Message30 from them. mergeFields reads tags until the input ends, keeps fields
 * it does not know as unknown fields, and calls onChanged even when parsing fails. Any exception
 * escapes unchecked through rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder30 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * A field that is absent from the stream keeps its default here, which is an empty string or
     * false.
     */
    public String firstText = "";
    public String secondText = "";
    public String thirdText = "";
    public boolean flag;

    public final Message30 build() {
        // Message30 is made from this builder's current field values before onBuilt is called.
        Message30 message = new Message30(this);
        onBuilt();
        return message;
    }

    public final void mergeFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Calling getClass on a null registry throws NullPointerException before anything is
            // read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // readTag returns 0 at the end of input, which skips every branch and ends
                        // the loop.
                        if (tag != 0) {
                            // Each tag is (field number << 3) | wire type. For example, 26 = 3 <<
                            // 3 | 2 is field 3 as a length-delimited string, and 32 = 4 << 3 | 0
                            // is field 4 as a varint bool.
                            if (tag == 10) {
                                this.firstText = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.secondText = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.thirdText = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 32) {
                                this.flag = codedInputStream.readBool();
                                continue;
                            }
                            // A false result from parseUnknownField also ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // InvalidProtocolBufferException is replaced by its underlying cause.
                        throw e.unwrapCause();
                    }
                } catch (Throwable e) {
                    // onChanged runs before the rethrow, so fields already stored before the error
                    // are still reported as changed.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through without being declared or
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
