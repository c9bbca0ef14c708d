/*
 * Protobuf builder for ClusterConfigMessage, holding three singular submessage fields and a
 * repeated list of AggregateClusterConfig. Each singular field lives either as a plain message or,
 * once its nested builder is requested, in a SingleFieldBuilderV3 that takes over and clears the
 * plain value. mergeFromStream reads tags until end of input. It merges fields 1 to 3 into their
 * nested builders and appends field 4 entries to a list that is copied on first write.
 * buildMessage creates the message from this builder, then freezes the list and clears its mutable
 * bit.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder25 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 0 set means clusterConfigs is this builder's own mutable ArrayList. When it is clear,
     * the list may be shared or unmodifiable and must be copied before an add.
     */
    public int bitField0;
    public DefaultInstanceHolder firstMessage;
    public SingleFieldBuilderV3 firstBuilder;
    public DefaultInstanceHolder secondMessage;
    public SingleFieldBuilderV3 secondBuilder;
    public DefaultInstanceHolder thirdMessage;
    public SingleFieldBuilderV3 thirdBuilder;
    /**
     * Starts as the shared empty list, so the first field 4 entry copies it instead of writing
     * into it.
     */
    public List clusterConfigs = Collections.EMPTY_LIST;

    /**
     * The message is constructed from this builder first; the results of the nested build() calls
     * below are not kept.
     */
    public final ClusterConfigMessage buildMessage() {
        final ClusterConfigMessage message = new ClusterConfigMessage(this);
        if (this.firstBuilder != null) {
            this.firstBuilder.build();
        }
        if (this.secondBuilder != null) {
            this.secondBuilder.build();
        }
        if (this.thirdBuilder != null) {
            this.thirdBuilder.build();
        }
        if ((this.bitField0 & 0x1) != 0x0) {
            // After the wrap and the cleared bit, a later add through this builder copies into a
            // new ArrayList instead of writing to the frozen list.
            this.clusterConfigs = Collections.unmodifiableList((List<?>)this.clusterConfigs);
            this.bitField0 &= 0xFFFFFFFE;
        }
        this.onBuilt();
        return message;
    }

    /**
     * Returns the nested builder's current message when one exists, else the plain field, else the
     * shared default instance, so the result is never null.
     */
    public final DefaultInstanceHolder getFirstMessage() {
        if (this.firstBuilder == null) {
            DefaultInstanceHolder message;
            if ((message = this.firstMessage) == null) {
                message = DefaultInstanceHolder.DEFAULT_INSTANCE;
            }
            return message;
        }
        return (DefaultInstanceHolder)this.firstBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        if (this.firstBuilder == null) {
            // The builder is seeded with the current value, then the plain field is nulled,
            // leaving the nested builder as the only holder of field 1.
            this.firstBuilder = new SingleFieldBuilderV3(this.getFirstMessage(), this.getParentForChildren(), this.isClean());
            this.firstMessage = null;
        }
        return this.firstBuilder;
    }

    /**
     * Same lookup order as getFirstMessage, for field 3.
     */
    public final DefaultInstanceHolder getThirdMessage() {
        if (this.thirdBuilder == null) {
            DefaultInstanceHolder message;
            if ((message = this.thirdMessage) == null) {
                message = DefaultInstanceHolder.DEFAULT_INSTANCE;
            }
            return message;
        }
        return (DefaultInstanceHolder)this.thirdBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getThirdFieldBuilder() {
        if (this.thirdBuilder == null) {
            // Same hand-off as getFirstFieldBuilder: field 3 moves into the nested builder.
            this.thirdBuilder = new SingleFieldBuilderV3(this.getThirdMessage(), this.getParentForChildren(), this.isClean());
            this.thirdMessage = null;
        }
        return this.thirdBuilder;
    }

    public final DefaultInstanceHolder getSecondMessage() {
        if (this.secondBuilder == null) {
            DefaultInstanceHolder message;
            if ((message = this.secondMessage) == null) {
                message = DefaultInstanceHolder.DEFAULT_INSTANCE;
            }
            return message;
        }
        return (DefaultInstanceHolder)this.secondBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (this.secondBuilder == null) {
            // Same hand-off for field 2.
            this.secondBuilder = new SingleFieldBuilderV3(this.getSecondMessage(), this.getParentForChildren(), this.isClean());
            this.secondMessage = null;
        }
        return this.secondBuilder;
    }

    public final void mergeFromStream(final CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass() throws NullPointerException for a null registry before any input is read.
            extensionRegistry.getClass();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        // readTag returns 0 at end of input. Other tags are field number times
                        // eight plus wire type; for example 34 = 4·8 + 2 is field 4,
                        // length-delimited.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            default: {
                                // The superclass keeps unknown fields. When it reports the field
                                // was not consumed, control falls into case 0 and parsing stops.
                                if (super.parseUnknownField(codedInputStream, extensionRegistry, tag)) {
                                    continue;
                                }
                                // field not consumed: stop like at end of input
                            }
                            case 0: {
                                done = 1;
                                continue;
                            }
                            case 10: {
                                // Tags 10, 18 and 26 are fields 1 to 3. A repeated occurrence
                                // merges into the same nested builder, which is created on first
                                // need.
                                codedInputStream.readMessage((MessageBuilder7) (Object) this.getFirstFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            case 18: {
                                codedInputStream.readMessage((MessageBuilder7) (Object) this.getSecondFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            case 26: {
                                codedInputStream.readMessage((MessageBuilder7) (Object) this.getThirdFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            case 34: {
                                final AggregateClusterConfig aggregateClusterConfig = (AggregateClusterConfig) (Object) codedInputStream.readMessage(AggregateClusterConfig.PARSER, extensionRegistry);
                                // Copy on first write: the first element after construction or
                                // after a build copies the current list and sets bit 0.
                                if ((this.bitField0 & 0x1) == 0x0) {
                                    this.clusterConfigs = new ArrayList(this.clusterConfigs);
                                    this.bitField0 |= 0x1;
                                }
                                this.clusterConfigs.add((Object)aggregateClusterConfig);
                                continue;
                            }
                        }
                    }
                    catch (final InvalidProtocolBufferException exception) {
                        throw exception.unwrapIOException();
                    }
                }
                catch (final Throwable e) {
                    // onChanged runs on failure too, so listeners see a partial merge before the
                    // exception propagates.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave through sneakyThrow without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
