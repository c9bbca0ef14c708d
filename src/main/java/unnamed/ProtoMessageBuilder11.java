/*
 * Protobuf builder for ProtoMessage11 with two string fields and two nested message fields,
 * userInfo and settings. Each nested field is held either as a plain message or, once its field
 * builder is requested, inside a SingleFieldBuilderV3, and creating that builder clears the plain
 * field. buildMessage and the getters read whichever form is active. mergeFromStream reads wire
 * tags 10, 18, 26 and 34 into userInfo, title, description and settings, editing nested messages
 * in place through their field builders.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder11 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * The string fields start empty rather than null.
     */
    public String description = "";
    public UserInfoProto userInfo;
    public SingleFieldBuilderV3 userInfoBuilder;
    public SettingsProto settings;
    public SingleFieldBuilderV3 settingsBuilder;
    public String title = "";

    public final ProtoMessage11 buildMessage() {
        ProtoMessage11 message = new ProtoMessage11(this);
        SingleFieldBuilderV3 userInfoBuilder = this.userInfoBuilder;
        // Nested values come from the field builder when one exists, else from the plain field,
        // which may still be null.
        if (userInfoBuilder == null) {
            message.userInfo = this.userInfo;
        } else {
            message.userInfo = (UserInfoProto) userInfoBuilder.build();
        }
        SingleFieldBuilderV3 settingsBuilder = this.settingsBuilder;
        if (settingsBuilder == null) {
            message.settings = this.settings;
        } else {
            message.settings = (SettingsProto) settingsBuilder.build();
        }
        onBuilt();
        return message;
    }

    public final SettingsProto getSettings() {
        SingleFieldBuilderV3 settingsBuilder = this.settingsBuilder;
        if (settingsBuilder == null) {
            SettingsProto current = this.settings;
            // An unset field reads as the default instance, never as null.
            return current == null ? SettingsProto.DEFAULT_INSTANCE : current;
        }
        return (SettingsProto) settingsBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 settingsFieldBuilder() {
        SingleFieldBuilderV3 settingsBuilder = this.settingsBuilder;
        if (settingsBuilder == null) {
            // The builder is seeded from the current value, the default instance when unset, and
            // reports changes to this builder's parent.
            settingsBuilder = new SingleFieldBuilderV3(getSettings(), getParentForChildren(), isClean());
            this.settingsBuilder = settingsBuilder;
            // The plain field is cleared so that the field builder alone holds the value from now
            // on.
            this.settings = null;
        }
        return settingsBuilder;
    }

    public final UserInfoProto getUserInfo() {
        SingleFieldBuilderV3 userInfoBuilder = this.userInfoBuilder;
        if (userInfoBuilder == null) {
            UserInfoProto user1 = this.userInfo;
            return user1 == null ? UserInfoProto.DEFAULT_INSTANCE : user1;
        }
        return (UserInfoProto) userInfoBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 userInfoFieldBuilder() {
        SingleFieldBuilderV3 userInfoBuilder = this.userInfoBuilder;
        if (userInfoBuilder == null) {
            // Same scheme as settingsFieldBuilder: seeded from the current value, then the plain
            // field is cleared.
            userInfoBuilder = new SingleFieldBuilderV3(getUserInfo(), getParentForChildren(), isClean());
            this.userInfoBuilder = userInfoBuilder;
            this.userInfo = null;
        }
        return userInfoBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Fails with NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left 3 bits, ORed with the wire type:
                        // 10 is (1 << 3) | 2, a length-delimited field 1, and likewise 18, 26 and
                        // 34 are fields 2, 3 and 4.
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the input has ended.
                        if (tag != 0) {
                            if (tag == 10) {
                                // Merges into the existing nested builder, so repeated occurrences
                                // of the field combine rather than replace each other.
                                codedInputStream.readMessage((LiteMessageBuilder) (Object) userInfoFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 18) {
                                // Invalid UTF-8 makes this throw instead of storing a damaged
                                // string.
                                title = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                description = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 34) {
                                codedInputStream.readMessage((LiteMessageBuilder) (Object) settingsFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Unknown fields are kept; a false result, as for an end-group tag,
                            // stops parsing.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        // End of input or a tag that ends the message.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error that wraps an IOException is rethrown as that
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Parent notification happens even when parsing fails, so fields merged before
                    // the error are still reported.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            // Checked exceptions escape through sneakyThrow, since this method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
