/*
 * Builds a protobuf ProtoMessage whose singular submessages are held either as plain values or,
 * once edited, inside lazily created SingleFieldBuilderV3 instances, alongside three repeated
 * fields and a oneof whose active member is tracked by caseId. mergeFromStream decodes wire tags
 * and routes each field into its builder or list; buildMessage then copies everything into a new
 * ProtoMessage and freezes the lists. Once a field's builder exists, it owns the value and the
 * plain field is set to null, so every read checks the builder first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.LazyStringArrayList;

public final class ProtoMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 marks itemList, bit 2 otherItemList and bit 4 preamble as this builder's own mutable
     * copy; buildMessage clears each bit after freezing the list so a later add copies again.
     */
    public int bitField0;
    /**
     * 0 means no oneof member is set; 3, 7, 8, 10 and 12 match the field numbers of the oneof
     * members read in mergeFromStream.
     */
    public int caseId = 0;
    public SingleFieldBuilderV3 case10Builder;
    public SingleFieldBuilderV3 case12Builder;
    public SingleFieldBuilderV3 case3Builder;
    public SingleFieldBuilderV3 case7Builder;
    public SingleFieldBuilderV3 case8Builder;
    public SingleFieldBuilderV3 detailsBuilder;
    public Details detailsValue;
    public SingleFieldBuilderV3 headerBuilder;
    public Header headerValue;
    /**
     * Starts as the shared immutable empty list, so it must be copied before the first add.
     */
    public List itemList = Collections.EMPTY_LIST;
    public SingleFieldBuilderV3 limitsBuilder;
    public MessageDefaults limitsValue;
    public List otherItemList = Collections.EMPTY_LIST;
    /**
     * Holds the active oneof member as a plain message while its case builder does not exist; set
     * to null once a case builder takes it over.
     */
    public Object oneofValue;
    public SingleFieldBuilderV3 policyBuilder;
    public Policy policyValue;
    public LazyStringList preamble = LazyStringArrayList.EMPTY;
    public SingleFieldBuilderV3 settingsBuilder;
    public Settings settingsValue;
    public SingleFieldBuilderV3 summaryBuilder;
    public SummaryMessage summaryValue;

    /**
     * Seeds the builder with the current policy, or the default instance when unset, and drops the
     * plain copy so later reads and builds see only the builder's state.
     */
    public final SingleFieldBuilderV3 policyFieldBuilder() {
        if (this.policyBuilder == null) {
            this.policyBuilder = new SingleFieldBuilderV3(getPolicy(), getParentForChildren(), isClean());
            this.policyValue = null;
        }
        return this.policyBuilder;
    }

    /**
     * Never returns null: builder state wins, then the stored value, then
     * Settings.DEFAULT_INSTANCE.
     */
    public final Settings getSettings() {
        SingleFieldBuilderV3 builder = this.settingsBuilder;
        if (builder == null) {
            Settings settings = this.settingsValue;
            return settings == null ? Settings.DEFAULT_INSTANCE : settings;
        }
        return (Settings) builder.getMessage();
    }

    /**
     * Same hand-over as policyFieldBuilder: after this call settingsValue is null and
     * settingsBuilder holds the value.
     */
    public final SingleFieldBuilderV3 settingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            this.settingsBuilder = new SingleFieldBuilderV3(getSettings(), getParentForChildren(), isClean());
            this.settingsValue = null;
        }
        return this.settingsBuilder;
    }

    public final Policy getPolicy() {
        SingleFieldBuilderV3 builder = this.policyBuilder;
        if (builder == null) {
            Policy policy = this.policyValue;
            return policy == null ? Policy.DEFAULT_INSTANCE : policy;
        }
        return (Policy) builder.getMessage();
    }

    public final Details getDetails() {
        SingleFieldBuilderV3 builder = this.detailsBuilder;
        if (builder == null) {
            Details details = this.detailsValue;
            return details == null ? Details.DEFAULT_INSTANCE : details;
        }
        return (Details) builder.getMessage();
    }

    public final SingleFieldBuilderV3 detailsFieldBuilder() {
        if (this.detailsBuilder == null) {
            this.detailsBuilder = new SingleFieldBuilderV3(getDetails(), getParentForChildren(), isClean());
            this.detailsValue = null;
        }
        return this.detailsBuilder;
    }

    public final MessageDefaults getLimits() {
        SingleFieldBuilderV3 builder = this.limitsBuilder;
        if (builder == null) {
            MessageDefaults messageDefaults = this.limitsValue;
            return messageDefaults == null ? MessageDefaults.DEFAULT_INSTANCE : messageDefaults;
        }
        return (MessageDefaults) builder.getMessage();
    }

    public final SingleFieldBuilderV3 limitsFieldBuilder() {
        if (this.limitsBuilder == null) {
            this.limitsBuilder = new SingleFieldBuilderV3(getLimits(), getParentForChildren(), isClean());
            this.limitsValue = null;
        }
        return this.limitsBuilder;
    }

    public final SummaryMessage getSummary() {
        SingleFieldBuilderV3 builder = this.summaryBuilder;
        if (builder == null) {
            SummaryMessage summary = this.summaryValue;
            return summary == null ? SummaryMessage.DEFAULT_INSTANCE : summary;
        }
        return (SummaryMessage) builder.getMessage();
    }

    public final SingleFieldBuilderV3 summaryFieldBuilder() {
        if (this.summaryBuilder == null) {
            this.summaryBuilder = new SingleFieldBuilderV3(getSummary(), getParentForChildren(), isClean());
            this.summaryValue = null;
        }
        return this.summaryBuilder;
    }

    public final Header getHeader() {
        SingleFieldBuilderV3 builder = this.headerBuilder;
        if (builder == null) {
            Header header = this.headerValue;
            return header == null ? Header.DEFAULT_INSTANCE : header;
        }
        return (Header) builder.getMessage();
    }

    public final SingleFieldBuilderV3 headerFieldBuilder() {
        if (this.headerBuilder == null) {
            this.headerBuilder = new SingleFieldBuilderV3(getHeader(), getParentForChildren(), isClean());
            this.headerValue = null;
        }
        return this.headerBuilder;
    }

    /**
     * If another case was active, its plain value is replaced by the Details default, so switching
     * cases starts case 10 empty; if case 10 was already active, its stored value seeds the
     * builder.
     */
    public final SingleFieldBuilderV3 ensureCase10Builder() {
        if (this.case10Builder == null) {
            if (this.caseId != 10) {
                this.oneofValue = Details.DEFAULT_INSTANCE;
            }
            // The cast holds because oneofValue is either the default just assigned or the value
            // stored while caseId was 10.
            this.case10Builder = new SingleFieldBuilderV3((Details) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        // Runs even when the builder already existed, so any call also re-selects case 10 and
        // notifies the parent through onChanged.
        this.caseId = 10;
        onChanged();
        return this.case10Builder;
    }

    public final SingleFieldBuilderV3 ensureCase12Builder() {
        if (this.case12Builder == null) {
            if (this.caseId != 12) {
                this.oneofValue = MessageDefaults.DEFAULT_INSTANCE;
            }
            this.case12Builder = new SingleFieldBuilderV3((MessageDefaults) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.caseId = 12;
        onChanged();
        return this.case12Builder;
    }

    public final SingleFieldBuilderV3 ensureCase3Builder() {
        if (this.case3Builder == null) {
            if (this.caseId != 3) {
                this.oneofValue = Case3Message.DEFAULT_INSTANCE;
            }
            this.case3Builder = new SingleFieldBuilderV3((Case3Message) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.caseId = 3;
        onChanged();
        return this.case3Builder;
    }

    public final SingleFieldBuilderV3 ensureCase7Builder() {
        if (this.case7Builder == null) {
            if (this.caseId != 7) {
                this.oneofValue = EmptyMessage9.DEFAULT_INSTANCE;
            }
            this.case7Builder = new SingleFieldBuilderV3((EmptyMessage9) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.caseId = 7;
        onChanged();
        return this.case7Builder;
    }

    public final SingleFieldBuilderV3 ensureCase8Builder() {
        if (this.case8Builder == null) {
            if (this.caseId != 8) {
                this.oneofValue = KfParserHolder.DEFAULT_INSTANCE;
            }
            this.case8Builder = new SingleFieldBuilderV3((KfParserHolder) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.caseId = 8;
        onChanged();
        return this.case8Builder;
    }

    /**
     * Each tag is the field number shifted left by three plus wire type 2 (length-delimited), e.g.
     * 10 is field 1, 26 is field 3 and 122 is field 15; tag 0 marks the end of input.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once when the registry is null.
        extensionRegistryLite.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Nested messages merge into the existing header builder, so repeated
                    // occurrences of field 1 combine rather than replace.
                    codedInputStream.readMessage(headerFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (tag == 18) {
                    EmptyListMessage emptyListMessage = (EmptyListMessage) codedInputStream.readMessage(EmptyListMessage.parser, extensionRegistryLite);
                    // Copy-on-first-write: the shared or frozen list is copied once, then the bit
                    // lets later elements go straight into the copy.
                    if ((this.bitField0 & 1) == 0) {
                        this.itemList = new ArrayList(this.itemList);
                        this.bitField0 |= 1;
                    }
                    this.itemList.add(emptyListMessage);
                } else if (tag == 26) {
                    codedInputStream.readMessage(ensureCase3Builder().getBuilder(), extensionRegistryLite);
                    // readMessage may throw after the case builder switched caseId; setting it
                    // again here records field 3 as the active member once reading succeeds.
                    this.caseId = 3;
                } else if (tag == 34) {
                    // readStringRequireUtf8 rejects bytes that are not valid UTF-8 instead of
                    // decoding them loosely.
                    String text = codedInputStream.readStringRequireUtf8();
                    if ((this.bitField0 & 4) == 0) {
                        this.preamble = new LazyStringArrayList(this.preamble);
                        this.bitField0 |= 4;
                    }
                    this.preamble.add(text);
                } else if (tag == 50) {
                    EmptyMessage9 emptyMessage9 = (EmptyMessage9) codedInputStream.readMessage(EmptyMessage9.PARSER, extensionRegistryLite);
                    if ((this.bitField0 & 2) == 0) {
                        this.otherItemList = new ArrayList(this.otherItemList);
                        this.bitField0 |= 2;
                    }
                    this.otherItemList.add(emptyMessage9);
                } else if (tag == 58) {
                    codedInputStream.readMessage(ensureCase7Builder().getBuilder(), extensionRegistryLite);
                    this.caseId = 7;
                } else if (tag == 66) {
                    codedInputStream.readMessage(ensureCase8Builder().getBuilder(), extensionRegistryLite);
                    this.caseId = 8;
                } else if (tag == 74) {
                    codedInputStream.readMessage(detailsFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (tag == 82) {
                    codedInputStream.readMessage(ensureCase10Builder().getBuilder(), extensionRegistryLite);
                    this.caseId = 10;
                } else if (tag == 90) {
                    codedInputStream.readMessage(limitsFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (tag == 98) {
                    codedInputStream.readMessage(ensureCase12Builder().getBuilder(), extensionRegistryLite);
                    this.caseId = 12;
                } else if (tag == 106) {
                    codedInputStream.readMessage(settingsFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (tag == 114) {
                    codedInputStream.readMessage(summaryFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (tag == 122) {
                    codedInputStream.readMessage(policyFieldBuilder().getBuilder(), extensionRegistryLite);
                } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Hands back the underlying IOException when the protobuf exception wraps one,
            // otherwise the protobuf exception itself.
            throw e.unwrapIOException();
        } finally {
            // Runs on success and failure alike, so parents learn of fields merged before an
            // error.
            onChanged();
        }
    }

    /**
     * Performs no required-field check; build and buildPartial both end here, so they behave the
     * same.
     */
    public final ProtoMessage buildMessage() {
        ProtoMessage protoMessage = new ProtoMessage(this);
        if (this.headerBuilder == null) {
            // An unset header stays null in the message rather than becoming the default instance;
            // the same holds for the other singular fields below.
            protoMessage.header = this.headerValue;
        } else {
            protoMessage.header = (Header) this.headerBuilder.build();
        }
        if ((this.bitField0 & 1) != 0) {
            // Freezes the list and clears bit 1, so the message and the builder share one
            // unmodifiable list until the builder's next add copies it.
            this.itemList = Collections.unmodifiableList(this.itemList);
            this.bitField0 &= -2;
        }
        protoMessage.itemList = this.itemList;
        if ((this.bitField0 & 2) != 0) {
            this.otherItemList = Collections.unmodifiableList(this.otherItemList);
            this.bitField0 &= -3;
        }
        protoMessage.otherItemList = this.otherItemList;
        if (this.summaryBuilder == null) {
            protoMessage.summary = this.summaryValue;
        } else {
            protoMessage.summary = (SummaryMessage) this.summaryBuilder.build();
        }
        if (this.detailsBuilder == null) {
            protoMessage.details = this.detailsValue;
        } else {
            protoMessage.details = (Details) this.detailsBuilder.build();
        }
        if (this.limitsBuilder == null) {
            protoMessage.limits = this.limitsValue;
        } else {
            protoMessage.limits = (MessageDefaults) this.limitsBuilder.build();
        }
        // Only the branch matching caseId copies a value, so with caseId 0 the message's
        // oneofValue is left unassigned.
        if (this.caseId == 3) {
            if (this.case3Builder != null) {
                protoMessage.oneofValue = this.case3Builder.build();
            } else {
                protoMessage.oneofValue = this.oneofValue;
            }
        }
        if (this.caseId == 7) {
            if (this.case7Builder != null) {
                protoMessage.oneofValue = this.case7Builder.build();
            } else {
                protoMessage.oneofValue = this.oneofValue;
            }
        }
        if (this.caseId == 8) {
            if (this.case8Builder != null) {
                protoMessage.oneofValue = this.case8Builder.build();
            } else {
                protoMessage.oneofValue = this.oneofValue;
            }
        }
        if (this.caseId == 10) {
            if (this.case10Builder != null) {
                protoMessage.oneofValue = this.case10Builder.build();
            } else {
                protoMessage.oneofValue = this.oneofValue;
            }
        }
        if (this.caseId == 12) {
            if (this.case12Builder != null) {
                protoMessage.oneofValue = this.case12Builder.build();
            } else {
                protoMessage.oneofValue = this.oneofValue;
            }
        }
        if ((this.bitField0 & 4) != 0) {
            // The unmodifiable view shares the current strings; clearing bit 4 makes the next add
            // copy first.
            this.preamble = this.preamble.getUnmodifiableView();
            this.bitField0 &= -5;
        }
        protoMessage.preamble = this.preamble;
        if (this.settingsBuilder == null) {
            protoMessage.settings = this.settingsValue;
        } else {
            protoMessage.settings = (Settings) this.settingsBuilder.build();
        }
        if (this.policyBuilder == null) {
            protoMessage.policy = this.policyValue;
        } else {
            protoMessage.policy = (Policy) this.policyBuilder.build();
        }
        // The case must be copied with the value, or the message could not tell which oneof member
        // oneofValue holds.
        protoMessage.caseId = this.caseId;
        onBuilt();
        return protoMessage;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ProtoMessage.class);
    }

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return ProtoMessage.defaultInstance;
    }

    @Override
    public ProtoMessage build() {
        return buildMessage();
    }

    @Override
    public ProtoMessage buildPartial() {
        return buildMessage();
    }

    @Override
    public ProtoMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
