/*
 * Protobuf builder for a message with a string label and two repeated lists of PayloadMessage.
 * readFrom merges wire fields into the builder and appends repeated items, and build creates a
 * NamedListMessage from the current state. presenceBits tracks which list is a private mutable
 * copy: the first add copies the list and sets its bit. build freezes the list and clears the bit,
 * so the next add works on a fresh copy instead of the unmodifiable one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NamedListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    
    /**
     * Bit 0 set means firstItems is a mutable ArrayList owned by this builder; bit 1 means the
     * same for secondItems.
     */
    public int presenceBits;
    public String label;
    public List firstItems;
    public List secondItems;
    
    {
        this.label = "";
        // Both lists start as the shared immutable empty list and are copied on the first add.
        this.secondItems = (this.firstItems = Collections.EMPTY_LIST);
    }
    
    public final NamedListMessage build() {
        final NamedListMessage result = new NamedListMessage(this);
        // The lists are frozen after the message is constructed, and clearing the bit makes
        // readFrom copy again before its next add.
        if ((this.presenceBits & 0x1) != 0x0) {
            this.firstItems = Collections.unmodifiableList((List<?>)this.firstItems);
            this.presenceBits &= 0xFFFFFFFE;
        }
        if ((this.presenceBits & 0x2) != 0x0) {
            this.secondItems = Collections.unmodifiableList((List<?>)this.secondItems);
            this.presenceBits &= 0xFFFFFFFD;
        }
        this.onBuilt();
        return result;
    }
    
    public final void readFrom(CodedInputStream input, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException when the registry is null, before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag packs the field number and wire type as number * 8 + type: 10 is
                        // field 1, 18 is field 2 and 26 is field 3, all length-delimited, and 0
                        // means end of input.
                        final int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // A repeated label field overwrites the previous one, so the last
                                // one read wins.
                                this.label = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                final PayloadMessage payloadMessage = (PayloadMessage) input.readMessage(PayloadMessage.PARSER, extensionRegistryLite);
                                if ((this.presenceBits & 0x1) == 0x0) {
                                    // Copies on the first add since the last build, so a frozen or
                                    // shared list is never changed in place.
                                    this.firstItems = new ArrayList<Object>(this.firstItems);
                                    this.presenceBits |= 0x1;
                                }
                                this.firstItems.add(payloadMessage);
                                continue;
                            }
                            if (tag == 26) {
                                final PayloadMessage payloadMessage = (PayloadMessage) input.readMessage(PayloadMessage.PARSER, extensionRegistryLite);
                                if ((this.presenceBits & 0x2) == 0x0) {
                                    this.secondItems = new ArrayList<Object>(this.secondItems);
                                    this.presenceBits |= 0x2;
                                }
                                this.secondItems.add(payloadMessage);
                                continue;
                            }
                            // Unknown fields go to the base builder; a false return, as for an
                            // end-group tag, ends the loop.
                            if (super.parseUnknownField(input, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException ex) {
                        // Rethrows the underlying IOException when the protocol error wraps one.
                        throw ex.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs whether parsing ends normally or by an exception, so fields
                    // merged before a failure are still reported as changed.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    /**
     * The unchecked cast through an erased type parameter lets checked exceptions such as
     * IOException leave readFrom without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
