/*
 * Protocol buffer builder for a message with a string field and a oneof whose active member is
 * tracked by valueCase: 0 for none, 5 for a nested ValueMessage and 6 for a Boolean. The oneof
 * payload sits in value, or for case 5 possibly in a nested field builder created by
 * getValueFieldBuilder. readFrom fills these from the wire, and buildMessage copies the active
 * member into a new OneofMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class OneofMessageBuilder5 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public Object value;
    public SingleFieldBuilderV3 fieldBuilder;
    public int valueCase = 0;
    public String stringValue = "";

    public final OneofMessage buildMessage() {
        OneofMessage oneofMessage = new OneofMessage(this);
        // Case 5 prefers the nested builder when one exists and otherwise takes the raw value.
        if (this.valueCase == 5) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldBuilder;
            if (singleFieldBuilderV3 == null) {
                oneofMessage.value = this.value;
            } else {
                oneofMessage.value = singleFieldBuilderV3.build();
            }
        }
        // Case 6 carries a boxed Boolean in value; with case 0 nothing is copied.
        if (this.valueCase == 6) {
            oneofMessage.value = this.value;
        }

        onBuilt();
        return oneofMessage;
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.fieldBuilder == null) {
            // If another member, or none, was active, the old value is replaced by the default
            // instance, so a Boolean from case 6 is dropped.
            if (this.valueCase != 5) {
                this.value = ValueMessage.DEFAULT_INSTANCE;
            }
            this.fieldBuilder = new SingleFieldBuilderV3((ValueMessage) this.value, getParentForChildren(), isClean());
            this.value = null;
        }
        // Asking for the builder always makes case 5 active and notifies listeners, even when the
        // builder already existed.
        this.valueCase = 5;

        onChanged();
        return this.fieldBuilder;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.stringValue = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Tag 42 is field 5, length-delimited (5 << 3 | 2); a repeat merges
                            // into the same builder.
                            if (tag == 42) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase = 5;
                                continue;
                            }
                            // Tag 48 is field 6 with the varint wire type (6 << 3 | 0); whichever
                            // of tags 42 and 48 is read last decides the active case.
                            if (tag == 48) {
                                this.value = codedInputStream.readBool();
                                this.valueCase = 6;
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.toRuntime();
                    }
                } catch (Throwable e2) {
                    onChanged();
                    throw e2;
                }
            }

            onChanged();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
