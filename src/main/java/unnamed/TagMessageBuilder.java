/*
 * Protobuf builder for TagMessage with five fields: two longs, two booleans and a nested Envelope.
 * Each setter or parsed field sets one bit in bitField: 1 timeMillis, 2 count, 4 enabled, 8
 * settings, 16 active. buildPartialTag copies only fields whose bit is set, and mergeFrom reads
 * the message mask the same way. The Envelope lives either in settings or, after
 * getSettingsFieldBuilder runs, in settingsBuilder, never both.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TagMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public long timeMillis;
    public long count;
    public boolean enabled;
    /**
     * Holds the Envelope only while settingsBuilder is null.
     */
    public Envelope settings;
    public SingleFieldBuilderV3 settingsBuilder;
    public boolean active;
    public int bitField;

    public TagMessageBuilder() {
        // When useFieldBuilders() is true, the nested builder is created here instead of on first
        // access.
        if (TagMessage.useFieldBuilders()) {
            this.getSettingsFieldBuilder();
        }

    }

    public final TagMessage buildPartialTag() {
        TagMessage message = new TagMessage(this);
        // from is the builder's presence mask and to collects the copied bits. For example,
        // bitField 9 (1|8) copies timeMillis and settings and gives the message mask 9.
        int from = this.bitField;
        int to = 0;
        if ((from & 1) != 0) {
            message.timeMillis = this.timeMillis;
            to = 1;
        }

        if ((from & 2) != 0) {
            message.count = this.count;
            to |= 2;
        }

        if ((from & 4) != 0) {
            message.enabled = this.enabled;
            to |= 4;
        }

        if ((from & 8) != 0) {
            // Takes the Envelope from whichever holder currently owns it.
            if (this.settingsBuilder == null) {
                message.settings = this.settings;
            } else {
                message.settings = (Envelope) this.settingsBuilder.build();
            }

            to |= 8;
        }

        if ((from & 16) != 0) {
            message.active = this.active;
            to |= 16;
        }

        message.bitField0 = to;
        // Tells the base builder that a message has been built from it.
        this.onBuilt();
        return message;
    }

    public final Envelope getSettings() {
        if (this.settingsBuilder == null) {
            Envelope envelope = this.settings;

            // An unset Envelope reads as the default instance, never null.
            return envelope == null ? Envelope.DEFAULT_INSTANCE : envelope;
        } else {
            return (Envelope) this.settingsBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getSettingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            // Seeds the field builder with the current value, then clears settings so the builder
            // is the only owner from now on.
            this.settingsBuilder = new SingleFieldBuilderV3(this.getSettings(), this.getParentForChildren(), this.isClean());
            this.settings = null;
        }

        return this.settingsBuilder;
    }

    public final void mergeFrom(TagMessage message) {
        // Merging the default instance changes nothing, so this returns before onChanged.
        if (message == TagMessage.DEFAULT_INSTANCE) {
            return;
        }

        if ((message.bitField0 & 1) != 0) {
            this.setTimeMillis(message.timeMillis);
        }

        if ((message.bitField0 & 2) != 0) {
            this.setCount(message.count);
        }

        if ((message.bitField0 & 4) != 0) {
            this.setEnabled(message.enabled);
        }

        if ((message.bitField0 & 8) != 0) {
            Envelope envelope = message.settings;

            // The Envelope is merged into the current one, while scalar fields simply overwrite.
            this.mergeSettings(envelope == null ? Envelope.DEFAULT_INSTANCE : envelope);
        }

        if ((message.bitField0 & 16) != 0) {
            this.setActive(message.active);
        }

        this.mergeUnknownFields(message.unknownFieldSet());
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream byteArrayViewStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass() throws a NullPointerException at once if the registry is null.
            extensionRegistryLite.getClass();

            boolean endStream;

            for (endStream = false; !endStream; ) {
                try {
                    try {
                        // Tags are field number << 3 | wire type. So 8, 16, 24 and 40 are fields
                        // 1, 2, 3 and 5 as varints, and 34 is field 4, length-delimited (4 << 3 |
                        // 2). readTag returns 0 at end of input.
                        int lastTag = byteArrayViewStream.readTag();

                        if (lastTag != 0) {
                            if (lastTag != 8) {
                                if (lastTag != 16) {
                                    if (lastTag != 24) {
                                        if (lastTag != 34) {
                                            if (lastTag != 40) {
                                                // Unknown tags go to the unknown fields. A false
                                                // return, as for an end-group tag, ends the loop
                                                // like tag 0 does.
                                                if (this.parseUnknownField(byteArrayViewStream, extensionRegistryLite, lastTag)) {
                                                    continue;
                                                }
                                            } else {
                                                this.active = byteArrayViewStream.readBool();
                                                this.bitField = 16 | this.bitField;
                                                continue;
                                            }
                                        } else {
                                            // The nested message is parsed straight into the field
                                            // builder, which is created if needed. A repeated
                                            // field 4 therefore merges into the earlier value.
                                            byteArrayViewStream.readMessage((MessageBuilder) (Object) this.getSettingsFieldBuilder().getBuilder(), extensionRegistryLite);
                                            this.bitField = 8 | this.bitField;
                                            continue;
                                        }
                                    } else {
                                        this.enabled = byteArrayViewStream.readBool();
                                        this.bitField = 4 | this.bitField;
                                        continue;
                                    }
                                } else {
                                    // readUInt64 values above Long.MAX_VALUE come out negative in
                                    // this long.
                                    this.count = byteArrayViewStream.readUInt64();
                                    this.bitField = 2 | this.bitField;
                                    continue;
                                }
                            } else {
                                this.timeMillis = byteArrayViewStream.readUInt64();
                                this.bitField = 1 | this.bitField;
                                continue;
                            }
                        }

                        endStream = true;
                    } catch (InvalidProtocolBufferException parseException) {
                        throw parseException.unwrapException();
                    }
                } catch (Throwable t) {
                    // Fields read before a failure stay set, and onChanged still runs before the
                    // error goes on.
                    this.onChanged();
                    throw t;
                }
            }

            this.onChanged();
        } catch (Throwable t) {
            // rethrow lets a checked exception leave this method without a throws clause.
            throw rethrow(t);
        }
    }

    public final void mergeSettings(Envelope envelope) {
        if (this.settingsBuilder == null) {
            // An existing non-default Envelope is merged with the new one through a fresh builder;
            // otherwise the new one replaces it.
            if ((this.bitField & 8) != 0) {
                Envelope current = this.settings;

                if (current != null && current != Envelope.DEFAULT_INSTANCE) {
                    EnvelopeBuilder builder = Envelope.DEFAULT_INSTANCE.newEnvelopeBuilder();
                    builder.mergeFromMessage(current);
                    builder.mergeFromMessage(envelope);
                    this.settings = builder.buildEnvelope();
                } else {
                    this.settings = envelope;
                }
            } else {
                this.settings = envelope;
            }

            this.onChanged();
        } else {
            // With a field builder present, merging is delegated to it, and this method does not
            // call onChanged.
            this.settingsBuilder.mergeFrom(envelope);
        }

        this.bitField |= 8;
    }

    /**
     * Each setter marks its bit before storing the value, then calls onChanged.
     */
    public final void setActive(boolean flag) {
        this.bitField |= 16;
        this.active = flag;
        this.onChanged();
    }

    public final void setCount(long l) {
        this.bitField |= 2;
        this.count = l;
        this.onChanged();
    }

    public final void setTimeMillis(long l) {
        this.bitField |= 1;
        this.timeMillis = l;
        this.onChanged();
    }

    public final void setEnabled(boolean flag) {
        this.bitField |= 4;
        this.enabled = flag;
        this.onChanged();
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown unchanged. The return type only lets
     * callers write throw rethrow(t).
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
