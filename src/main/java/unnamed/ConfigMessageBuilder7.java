/*
 * Protobuf builder for RpcConfig with three fields: a string name (field 1), an int32 number
 * (field 2) and an enum level (field 3). buildMessage copies the builder's fields into a new
 * RpcConfig. mergeFrom copies only the fields of another message that are not at their proto3
 * defaults, plus its unknown fields. mergeFromStream reads wire-format input tag by tag. Each
 * setter and merge calls onChanged, so any parent builder is told of the change.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessageBuilder7 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * An empty name counts as unset: mergeFrom will not copy an empty name over an existing one.
     */
    public String name_ = "";
    public int number_;
    public int level_ = 0;

    /**
     * onBuilt runs only after all three fields are copied into the result.
     */
    public final RpcConfig buildMessage() {

        RpcConfig tctResult = new RpcConfig(this);
        tctResult.name = this.name_;
        tctResult.number = this.number_;
        tctResult.level = this.level_;
        this.onBuilt();

        return tctResult;
    }

    public final void setNumber(int number) {
        this.number_ = number;
        this.onChanged();
    }

    public final void setLevel(int level) {
        this.level_ = level;
        this.onChanged();
    }

    /**
     * The cast to the type variable T is erased at run time, so any Throwable, checked ones
     * included, is rethrown without being declared. The RuntimeException return type only lets
     * callers write "throw rethrowUnchecked(e)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable input) throws T {
        throw (T) input;
    }

    public final void mergeFrom(RpcConfig messageRpcConfig) {
        RpcConfig defaultInstanceRpcConfig = RpcConfig.DEFAULT_INSTANCE;

        // Merging the shared default instance changes nothing, so an identity check returns early.
        if (messageRpcConfig == defaultInstanceRpcConfig) {
            return;
        }
        String objName = messageRpcConfig.name;
        if (objName == null) {
            objName = ((ByteString) (Object) objName).D();
            messageRpcConfig.name = objName;
        }

        // An empty string is the proto3 default and is skipped, so an empty incoming name never
        // clears one already set.
        if (!objName.isEmpty()) {
            this.name_ = messageRpcConfig.name;
            this.onChanged();
        }

        int number = messageRpcConfig.number;
        // Zero is the default for number and for level, so zero in the source leaves the builder's
        // current value unchanged.
        if (number != 0) {
            this.setNumber(number);
        }

        int level = messageRpcConfig.level;
        if (level != 0) {
            this.setLevel(level);
        }

        // Unknown fields from the source are merged in as well, so fields this builder does not
        // know about are kept.
        ConfigMessageBuilder7 thisCTBuilder = (ConfigMessageBuilder7) super.mergeUnknownFields(messageRpcConfig.getUnknownFields());
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null extension registry is rejected before any bytes are read.
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by three, OR the wire type. So 10
                        // is field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0) and
                        // 24 is field 3 varint (3<<3|0). Tag 0 marks the end of input.
                        int tag = codedInputStream.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 16:
                                this.number_ = codedInputStream.readInt32();
                                break;
                            case 24:
                                // The raw enum number is stored without any range check, so values
                                // this code does not recognize are still kept.
                                this.level_ = codedInputStream.readEnum();
                                break;
                            default:
                                // Other tags are handed to parseUnknownField. When it returns
                                // false, the loop ends at that tag.
                                if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        throw parseException.asInvalidMessage();
                    }
                } catch (Throwable e) {
                    // onChanged runs on a failed parse too, so fields already read stay in the
                    // builder and listeners are still told of the change.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
        } catch (Throwable err) {
            // Routing through rethrowUnchecked lets checked parse exceptions leave a method that
            // declares none.
            throw rethrowUnchecked(err);
        }
    }
}
