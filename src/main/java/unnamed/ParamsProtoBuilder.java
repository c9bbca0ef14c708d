/*
 * Builds a ParamsProto holding two nested ParamsValue messages and merges them from protobuf wire
 * data. Each nested value lives in a plain field (message_, otherMessage_) until its field builder
 * is requested. Then a SingleFieldBuilderV3 takes over the value and the plain field is cleared.
 * readFrom routes fields 1 and 2 into those builders and passes every other tag to the
 * unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ParamsProtoBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Null until getMessageFieldBuilder is first called; after that it holds the value of field 1.
     */
    public SingleFieldBuilderV3 messageBuilder_;
    public SingleFieldBuilderV3 otherMessageBuilder_;
    public ParamsValue message_;
    public ParamsValue otherMessage_;

    public final ParamsProto buildMessage() {
        ParamsProto paramsProto = new ParamsProto(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder_;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.build();
        }
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.otherMessageBuilder_;
        if (singleFieldBuilderV32 != null) {
            singleFieldBuilderV32.build();
        }
        onBuilt();
        return paramsProto;
    }

    /**
     * Never returns null: it prefers the nested builder's message, then the stored message, then
     * ParamsValue.DEFAULT_INSTANCE.
     */
    public final ParamsValue getMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder_;
        if (singleFieldBuilderV3 != null) {
            return (ParamsValue) singleFieldBuilderV3.getMessage();
        }
        ParamsValue message = this.message_;
        return message == null ? ParamsValue.DEFAULT_INSTANCE : message;
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder_;
        if (singleFieldBuilderV3 == null) {
            // The new builder starts from the current value and reports changes to this builder
            // through getParentForChildren. Clearing message_ afterwards leaves the builder as the
            // only holder of the value.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            this.messageBuilder_ = singleFieldBuilderV3;
            this.message_ = null;
        }
        return singleFieldBuilderV3;
    }

    public final ParamsValue getOtherMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.otherMessageBuilder_;
        if (singleFieldBuilderV3 != null) {
            return (ParamsValue) singleFieldBuilderV3.getMessage();
        }
        ParamsValue message = this.otherMessage_;
        return message == null ? ParamsValue.DEFAULT_INSTANCE : message;
    }

    /**
     * The same lazy hand-over as getMessageFieldBuilder, for the second field.
     */
    public final SingleFieldBuilderV3 getOtherMessageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.otherMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getOtherMessage(), getParentForChildren(), isClean());
            this.otherMessageBuilder_ = singleFieldBuilderV3;
            this.otherMessage_ = null;
        }
        return singleFieldBuilderV3;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is (1 << 3) | 2: field 1 as a length-delimited nested
                            // message. It is merged into the field builder rather than replacing
                            // the value.
                            if (tag == 10) {
                                codedInputStream.readMessage((ProtoBuilder) (Object) getMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Tag 18 is (2 << 3) | 2: field 2 as a nested message.
                            if (tag == 18) {
                                codedInputStream.readMessage((ProtoBuilder) (Object) getOtherMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // A false result marks an end-group tag, which ends the loop just as
                            // tag 0 does.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Change notification runs before the rethrow, so fields merged before a parse
                    // error are still reported.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
