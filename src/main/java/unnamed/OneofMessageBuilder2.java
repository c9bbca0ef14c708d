/*
 * Builds a protobuf message whose single oneof member is one of five fields. memberCase holds the
 * chosen field number. The member itself lives either in memberValue or, once requested, in a
 * lazily created SingleFieldBuilderV3 for that field. The get…Builder methods switch the case and
 * hand ownership of the value to the field builder. mergeFromStream parses wire tags through those
 * same builders. buildMessage copies out whichever form holds the member for the current case.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class OneofMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Holds a plain message for cases 1, 2, 3 and 5 or a Boolean for case 4. It is set to null
     * when a field builder takes the value over.
     */
    public Object memberValue;
    public SingleFieldBuilderV3 primaryBuilder;
    public SingleFieldBuilderV3 secondaryBuilder;
    public SingleFieldBuilderV3 nestedBuilder;
    public SingleFieldBuilderV3 extraBuilder;
    // Field number of the oneof member that is set, 0 when none is.
    public int memberCase = 0;

    /**
     * Only the branch that matches memberCase writes the member, and an existing field builder
     * wins over memberValue. With case 0, no branch runs and the message keeps whatever its
     * constructor gave it.
     */
    public final OneofMessage buildMessage() {
        OneofMessage message = new OneofMessage(this);
        if (this.memberCase == 1) {
            SingleFieldBuilderV3 primaryBuilder = this.primaryBuilder;
            if (primaryBuilder == null) {
                message.member = memberValue;
            } else {
                message.member = primaryBuilder.build();
            }
        }
        if (this.memberCase == 2) {
            SingleFieldBuilderV3 secondaryBuilder = this.secondaryBuilder;
            if (secondaryBuilder == null) {
                message.member = memberValue;
            } else {
                message.member = secondaryBuilder.build();
            }
        }
        if (this.memberCase == 3) {
            SingleFieldBuilderV3 nestedBuilder = this.nestedBuilder;
            if (nestedBuilder == null) {
                message.member = memberValue;
            } else {
                message.member = nestedBuilder.build();
            }
        }
        int memberCase = this.memberCase;
        // Field 4 is a bool with no field builder, so its value is always taken from memberValue.
        if (memberCase == 4) {
            message.member = memberValue;
        }
        if (memberCase == 5) {
            SingleFieldBuilderV3 extraBuilder = this.extraBuilder;
            if (extraBuilder == null) {
                message.member = memberValue;
            } else {
                message.member = extraBuilder.build();
            }
        }
        onBuilt();
        return message;
    }

    public final SingleFieldBuilderV3 getSecondaryBuilder() {
        // The builder is created on first use. It is seeded with the current value only when case
        // 2 is already set; otherwise it starts from the default instance, and a value held for
        // another case is dropped. Even when the builder already exists, the case is set to 2 and
        // onChanged runs.
        if (this.secondaryBuilder == null) {
            if (this.memberCase != 2) {
                this.memberValue = EntryMessage.DEFAULT_INSTANCE;
            }
            this.secondaryBuilder = new SingleFieldBuilderV3((EntryMessage) this.memberValue, getParentForChildren(), isClean());
            this.memberValue = null;
        }
        this.memberCase = 2;
        onChanged();
        return this.secondaryBuilder;
    }

    public final SingleFieldBuilderV3 getExtraBuilder() {
        if (this.extraBuilder == null) {
            if (this.memberCase != 5) {
                this.memberValue = ExtraMessage.DEFAULT_INSTANCE;
            }
            this.extraBuilder = new SingleFieldBuilderV3((ExtraMessage) this.memberValue, getParentForChildren(), isClean());
            this.memberValue = null;
        }
        this.memberCase = 5;
        onChanged();
        return this.extraBuilder;
    }

    public final SingleFieldBuilderV3 getNestedBuilder() {
        if (this.nestedBuilder == null) {
            if (this.memberCase != 3) {
                // The nested builder is seeded with OneofMessage itself, so field 3 holds a
                // message of this same type.
                this.memberValue = OneofMessage.DEFAULT_INSTANCE;
            }
            this.nestedBuilder = new SingleFieldBuilderV3((OneofMessage) this.memberValue, getParentForChildren(), isClean());
            this.memberValue = null;
        }
        this.memberCase = 3;
        onChanged();
        return this.nestedBuilder;
    }

    public final SingleFieldBuilderV3 getPrimaryBuilder() {
        if (this.primaryBuilder == null) {
            if (this.memberCase != 1) {
                this.memberValue = EntryMessage.DEFAULT_INSTANCE;
            }
            this.primaryBuilder = new SingleFieldBuilderV3((EntryMessage) this.memberValue, getParentForChildren(), isClean());
            this.memberValue = null;
        }
        this.memberCase = 1;
        onChanged();
        return this.primaryBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass() makes a null registry throw NullPointerException before any input is
            // read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A protobuf tag is field number shifted left by 3, OR the wire type. So
                        // 10, 18, 26 and 42 are fields 1, 2, 3 and 5 as length-delimited messages,
                        // and 32 is field 4 as a varint. Tag 0 means the input has ended.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readMessage merges into the field builder, so a repeated field 1 is
                            // merged into the earlier value rather than replacing it.
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getPrimaryBuilder().getBuilder(), extensionRegistryLite);
                            this.memberCase = 1;
                        } else if (tag == 18) {
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getSecondaryBuilder().getBuilder(), extensionRegistryLite);
                            this.memberCase = 2;
                        } else if (tag == 26) {
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getNestedBuilder().getBuilder(), extensionRegistryLite);
                            this.memberCase = 3;
                        } else if (tag == 32) {
                            this.memberValue = codedInputStream.readBool();
                            this.memberCase = 4;
                        } else if (tag == 42) {
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getExtraBuilder().getBuilder(), extensionRegistryLite);
                            this.memberCase = 5;
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException exposes an underlying IOException when the parse error
                        // wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs on failure as well, so whatever was merged before the error
                    // is still reported as a change.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, including a checked IOException, is
     * rethrown without being declared. The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
