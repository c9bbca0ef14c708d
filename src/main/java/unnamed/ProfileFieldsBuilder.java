/*
 * Builder for ProfileField messages. Its single message field lives either directly in field or,
 * once nested editing starts, in a SingleFieldBuilderV3. readFrom parses tag 10 into the nested
 * builder and tag 18 as UTF-8 text. buildPartial copies the nested message into the result only
 * when state is 1, and build adds no checks beyond buildPartial.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProfileFieldsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public ProfileFieldMessage field;
    public SingleFieldBuilderV3 fieldBuilder;
    /**
     * Set to 1 once the message field has been set or opened for editing. At 0 the field is absent
     * and buildPartial leaves it unset.
     */
    public int state = 0;
    public String text = "";

    public final ProfileField buildPartial() {
        ProfileField profileField = new ProfileField(this);
        if (state == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldBuilder;
            if (singleFieldBuilderV3 == null) {
                profileField.field = this.field;
            } else {
                profileField.field = singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return profileField;
    }

    public final SingleFieldBuilderV3 getFieldBuilder() {
        if (this.fieldBuilder == null) {
            // The nested builder is seeded with the current field only when state is 1, otherwise
            // with the default message. Clearing field afterwards leaves the nested builder as the
            // only holder of the value.
            this.fieldBuilder = new SingleFieldBuilderV3(this.state != 1 ? ProfileFieldMessage.DEFAULT_INSTANCE : this.field, getParentForChildren(), isClean());
            this.field = null;
        }
        // Calling this marks the field present even if the caller never edits the returned
        // builder.
        this.state = 1;
        onChanged();
        return this.fieldBuilder;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        // A tag is the field number shifted left by 3 plus the wire type: 10 =
                        // 1<<3|2 is field 1 length-delimited, and 18 = 2<<3|2 is field 2.
                        if (tag == 10) {
                            codedInputStream.readMessage((MessageLite.Builder) (Object) getFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.state = 1;
                            continue;
                        }
                        if (tag == 18) {
                            this.text = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        // Unknown fields are kept. The loop stops when parseUnknownField returns
                        // false or the tag is 0 at end of input.
                        if (parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException if one caused the parse error, otherwise
                    // the parse error itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // onChanged runs even on failure, so fields read before the error are reported as
                // changes.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ProfileField.class);
    }

    @Override
    public ProfileField getDefaultInstanceForType() {
        return ProfileField.DEFAULT_INSTANCE;
    }

    @Override
    public ProfileField build() {
        return buildPartial();
    }

    @Override
    public ProfileFieldsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFrom(input, registry);
        return this;
    }
}
