/*
 * Builder for ConfigMessage. It holds scalar fields directly and keeps each of its three nested
 * messages either as a plain value or, once its field builder is requested, inside a
 * SingleFieldBuilderV3. mergeFrom reads a protobuf stream tag by tag into these fields, creating
 * nested field builders as it goes. buildMessage copies the fields into a new ConfigMessage,
 * taking each nested value from its field builder when one exists.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

public final class ConfigMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String title = "";
    public String subtitle = "";
    public ByteString payload = ByteString.b;
    public Identity primaryMessage;
    public SingleFieldBuilderV3 primaryMessageBuilder;
    public Identity secondaryMessage;
    public SingleFieldBuilderV3 secondaryMessageBuilder;
    public boolean enabled;
    public PeerInfo settings;
    public SingleFieldBuilderV3 settingsBuilder;
    public int priority;

    public final ConfigMessage buildMessage() {
        ConfigMessage configMessage = new ConfigMessage(this);
        configMessage.title = this.title;
        configMessage.subtitle = this.subtitle;
        configMessage.payload = this.payload;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.primaryMessageBuilder;
        // Creating a field builder clears the plain field, so a nested value lives in exactly one
        // of the two places. When no builder exists, the plain value is used even if it is null.
        configMessage.primaryMessage = singleFieldBuilderV3 == null ? this.primaryMessage : (Identity) singleFieldBuilderV3.build();
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.secondaryMessageBuilder;
        configMessage.secondaryMessage = singleFieldBuilderV32 == null ? this.secondaryMessage : (Identity) singleFieldBuilderV32.build();
        SingleFieldBuilderV3 singleFieldBuilderV33 = this.settingsBuilder;
        configMessage.settings = singleFieldBuilderV33 == null ? this.settings : (PeerInfo) singleFieldBuilderV33.build();
        configMessage.priority = this.priority;
        // onBuilt runs only after every field has been copied.
        onBuilt();
        return configMessage;
    }

    /**
     * Never returns null: an unset field reads as Identity.DEFAULT_INSTANCE.
     */
    public final Identity getSecondaryMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondaryMessageBuilder;
        if (singleFieldBuilderV3 == null) {
            Identity identity = this.secondaryMessage;
            return identity == null ? Identity.DEFAULT_INSTANCE : identity;
        }
        return (Identity) singleFieldBuilderV3.getMessage();
    }

    /**
     * Switches this field to builder mode on first use. The current value, or the default, seeds
     * the builder, and the plain field is cleared so that later reads and builds go through the
     * builder.
     */
    public final SingleFieldBuilderV3 getSecondaryMessageFieldBuilder() {
        if (this.secondaryMessageBuilder == null) {
            this.secondaryMessageBuilder = new SingleFieldBuilderV3(getSecondaryMessage(), getParentForChildren(), isClean());
            this.secondaryMessage = null;
        }
        return this.secondaryMessageBuilder;
    }

    /**
     * This getter follows the same pattern as getSecondaryMessage but for the primary field: it
     * prefers the builder and falls back to the default instance.
     */
    public final Identity getPrimaryMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.primaryMessageBuilder;
        if (singleFieldBuilderV3 == null) {
            Identity identity = this.primaryMessage;
            return identity == null ? Identity.DEFAULT_INSTANCE : identity;
        }
        return (Identity) singleFieldBuilderV3.getMessage();
    }

    /**
     * Created lazily in the same way. mergeFrom relies on this when tag 34 arrives.
     */
    public final SingleFieldBuilderV3 getPrimaryMessageFieldBuilder() {
        if (this.primaryMessageBuilder == null) {
            this.primaryMessageBuilder = new SingleFieldBuilderV3(getPrimaryMessage(), getParentForChildren(), isClean());
            this.primaryMessage = null;
        }
        return this.primaryMessageBuilder;
    }

    /**
     * Returns PeerInfo.DEFAULT_INSTANCE while settings is unset and no builder exists.
     */
    public final PeerInfo getSettings() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.settingsBuilder;
        if (singleFieldBuilderV3 == null) {
            PeerInfo peerInfo = this.settings;
            return peerInfo == null ? PeerInfo.DEFAULT_INSTANCE : peerInfo;
        }
        return (PeerInfo) singleFieldBuilderV3.getMessage();
    }

    /**
     * Created lazily, and the plain settings field is cleared once the builder takes over.
     */
    public final SingleFieldBuilderV3 getSettingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            this.settingsBuilder = new SingleFieldBuilderV3(getSettings(), getParentForChildren(), isClean());
            this.settings = null;
        }
        return this.settingsBuilder;
    }

    /**
     * Reads until tag 0, or until an unknown field that the superclass declines. Each tag is the
     * field number shifted left by 3 plus the wire type. For example, 34 is field 4 with type 2
     * (length-delimited), 48 is field 6 with type 0 (varint), and 64 is field 8 with type 0.
     */
    public final void mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
        try {
            // Fails fast with NullPointerException if the registry is null.
            lite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // String and bytes fields are overwritten, so the last occurrence
                                // in the stream wins.
                                this.title = stream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                this.subtitle = stream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.payload = stream.readBytes();
                                continue;
                            }
                            if (tag == 34) {
                                // Nested messages merge into the existing field builder, so
                                // repeated occurrences combine instead of replacing each other.
                                stream.readMessage((ParsableBuilder) (Object) getPrimaryMessageFieldBuilder().getBuilder(), lite);
                                continue;
                            }
                            if (tag == 42) {
                                stream.readMessage((ParsableBuilder) (Object) getSecondaryMessageFieldBuilder().getBuilder(), lite);
                                continue;
                            }
                            if (tag == 48) {
                                this.enabled = stream.readBool();
                                continue;
                            }
                            if (tag == 58) {
                                stream.readMessage((ParsableBuilder) (Object) getSettingsFieldBuilder().getBuilder(), lite);
                                continue;
                            }
                            if (tag == 64) {
                                // The unsigned value comes back as a Java int, so values above
                                // Integer.MAX_VALUE become negative.
                                this.priority = stream.readUInt32();
                                continue;
                            }
                            if (super.parseUnknownField(stream, lite, tag)) {
                                continue;
                            }
                        }
                        // tag 0 or an unhandled unknown field ends the message
                        done = true;
                    } catch (IncompleteMessageError error) {
                        // A truncated message is reported as a parse exception.
                        throw error.toParseException();
                    }
                } catch (Throwable e) {
                    // onChanged also runs on failure, so listeners still see the fields that were
                    // set before the error.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as IOException without the method declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be thrown without
     * declaring it. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
