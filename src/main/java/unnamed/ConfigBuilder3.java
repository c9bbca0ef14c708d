/*
 * Protobuf builder for a message holding a name string, a repeated string list and a nested
 * ConfigSection. mergeFields reads tagged fields from a CodedInputStream into these members, and
 * buildMessage produces a ConfigMessage from them. Bit 0 of bitField0 means entries is a list
 * owned by this builder: mergeFields copies the list on the first append, and buildMessage swaps
 * it for a copy and clears the bit. The nested section is held in message until getMessageBuilder
 * is first called, after which messageBuilder holds it instead.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;

public final class ConfigBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    public int bitField0;
    public String name = "";
    /**
     * Starts as the shared empty LazyStringArrayList, with bit 0 of bitField0 clear, so it is
     * never appended to directly.
     */
    public MutableStringList entries = LazyStringArrayList.EMPTY;
    public ConfigSection message;
    /**
     * Once non-null, this builder holds the nested section and message stays null.
     */
    public SingleFieldBuilderV3 messageBuilder;

    public ConfigMessage buildMessage() {
        ConfigMessage result = new ConfigMessage(this);
        // When bit 0 is set, entries is replaced by entries.copy() and the bit is cleared, so the
        // next append in mergeFields allocates a fresh list rather than adding to this one.
        if ((bitField0 & 1) != 0) {
            entries = entries.copy();
            bitField0 &= ~1;
        }
        SingleFieldBuilderV3 sfb = messageBuilder;
        if (sfb != null) {
            ConfigSection msg = (ConfigSection) sfb.build();
        }
        onBuilt();
        return result;
    }

    /**
     * Reads from messageBuilder when it exists, otherwise from message, and falls back to
     * ConfigSection.defaultInstance, so the result is never null.
     */
    public ConfigSection getMessage() {
        SingleFieldBuilderV3 sfb = messageBuilder;
        if (sfb == null) {
            ConfigSection msg = message;
            return msg == null ? ConfigSection.defaultInstance : msg;
        }
        return (ConfigSection) sfb.getMessage();
    }

    /**
     * Creates the field builder on first call, seeded with the current value from getMessage;
     * message is then set to null because the builder now holds that value and getMessage reads
     * from it.
     */
    public SingleFieldBuilderV3 getMessageBuilder() {
        SingleFieldBuilderV3 sfb = messageBuilder;
        if (sfb == null) {
            sfb = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            messageBuilder = sfb;
            message = null;
        }
        return sfb;
    }

    public void mergeFields(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            // getClass() throws a NullPointerException for a null registry before any input is
            // read.
            registry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Field 1 (tag 10 = 1 << 3 | 2, length-delimited): each later
                                // occurrence replaces the earlier name, and readStringRequireUtf8
                                // rejects invalid UTF-8.
                                name = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Field 3 (tag 26 = 3 << 3 | 2): each occurrence appends one
                                // entry.
                                String entry = input.readStringRequireUtf8();
                                // The first append copies the current list into a new
                                // LazyStringArrayList and sets bit 0, so later appends reuse that
                                // list.
                                if ((bitField0 & 1) == 0) {
                                    entries = new LazyStringArrayList(entries);
                                    bitField0 |= 1;
                                }
                                entries.add(entry);
                            } else if (tag == 34) {
                                // Field 4 (tag 34 = 4 << 3 | 2) is merged into the nested builder,
                                // which is created on first use, so repeated occurrences merge
                                // instead of replacing each other.
                                input.readMessage(getMessageBuilder().getBuilder(), registry);
                            } else if (!super.parseUnknownField(input, registry, tag)) {
                                // A false return from parseUnknownField stops reading.
                                done = true;
                            }
                        } else {
                            // Tag 0 means the input is exhausted.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // When the protobuf exception wraps an IOException, that underlying
                        // exception is rethrown instead.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing throws, so fields merged before the failure still trigger
                // the change notification.
                onChanged();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it; the cast to T is erased, so
     * the original exception propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
