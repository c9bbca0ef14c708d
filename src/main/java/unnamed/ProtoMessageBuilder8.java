/*
 * Protobuf builder for a message with string fields 1, 2 and 5 and a oneof whose cases 3 and 4
 * each hold a ValueMessage. whichOneCase names the active case, and its value lives in
 * valueMessage until a nested builder is requested, after which the matching SingleFieldBuilderV3
 * owns it. mergeFrom reads wire tags into these fields, and buildPartial copies the active case's
 * value into a new ProtoMessage8.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class ProtoMessageBuilder8 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no case is set; 3 or 4 is the field number of the case holding the value.
     */
    public int whichOneCase = 0;
    public String stringField1 = "";
    public String stringField2 = "";
    public String stringField5 = "";
    public SingleFieldBuilderV3 fieldThreeBuilder;
    public SingleFieldBuilderV3 fieldFourBuilder;
    public ValueMessage valueMessage;

    public final ProtoMessage8 buildPartial() {
        ProtoMessage8 protoMessage8 = new ProtoMessage8(this);
        // Only the active case is copied, and the nested builder's build is used when a builder
        // exists.
        if (this.whichOneCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldThreeBuilder;
            if (singleFieldBuilderV3 == null) {
                protoMessage8.value_ = this.valueMessage;
            } else {
                protoMessage8.value_ = singleFieldBuilderV3.build();
            }
        }
        if (this.whichOneCase == 4) {
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.fieldFourBuilder;
            if (singleFieldBuilderV32 == null) {
                protoMessage8.value_ = this.valueMessage;
            } else {
                protoMessage8.value_ = singleFieldBuilderV32.build();
            }
        }
        onBuilt();
        return protoMessage8;
    }

    public final SingleFieldBuilderV3 getFieldBuilderFour() {
        if (this.fieldFourBuilder == null) {
            // Entering case 4 from another case starts from the default value and drops the other
            // case's value; if already in case 4, the current value moves into the builder and
            // valueMessage is cleared.
            if (this.whichOneCase != 4) {
                this.valueMessage = ValueMessage.DEFAULT_INSTANCE;
            }
            this.fieldFourBuilder = new SingleFieldBuilderV3(this.valueMessage, getParentForChildren(), isClean());
            this.valueMessage = null;
        }
        this.whichOneCase = 4;
        onChanged();
        return this.fieldFourBuilder;
    }

    public final SingleFieldBuilderV3 getFieldBuilderThree() {
        if (this.fieldThreeBuilder == null) {
            if (this.whichOneCase != 3) {
                this.valueMessage = ValueMessage.DEFAULT_INSTANCE;
            }
            this.fieldThreeBuilder = new SingleFieldBuilderV3(this.valueMessage, getParentForChildren(), isClean());
            this.valueMessage = null;
        }
        this.whichOneCase = 3;
        onChanged();
        return this.fieldThreeBuilder;
    }

    public final ProtoMessageBuilder8 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        boolean done = false;
        try {
            extensionRegistryLite.getClass();
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // A tag is the field number shifted left by 3, OR the wire type: 10, 18,
                        // 26, 34 and 42 are fields 1 to 5 with wire type 2, e.g. 26 = 3 << 3 | 2;
                        // tag 0 is end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.stringField1 = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.stringField2 = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 26) {
                            // Repeated field 3 data merges into the same nested builder, but field
                            // 3 arriving after field 4 starts again from the default value.
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getFieldBuilderThree().getBuilder(), extensionRegistryLite);
                            this.whichOneCase = 3;
                        } else if (tag == 34) {
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getFieldBuilderFour().getBuilder(), extensionRegistryLite);
                            this.whichOneCase = 4;
                        } else if (tag == 42) {
                            this.stringField5 = codedInputStream.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so fields merged before the error are
                    // reported to the parent.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
