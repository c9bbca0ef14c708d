/*
 * Protobuf builder for a VersionedMessage with two strings, a nested Header and three repeated
 * message lists. mergeFrom fills them from the wire, and build creates the message and then
 * freezes the lists. bitField records which lists are private mutable copies. The header is kept
 * either in defaultInstance or, once needed, in a SingleFieldBuilderV3.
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

public final class VersionedMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bits 1, 2 and 4 mark itemsA, itemsB and itemsC as mutable ArrayLists owned by this builder;
     * a clear bit means the list must be copied before anything is added.
     */
    public int bitField;
    public Header defaultInstance;
    public SingleFieldBuilderV3 singleFieldBuilder;
    public VersionedMessageBuilder() {
        // All three lists start as the shared immutable empty list, which is why their bits start
        // clear.
        List list = Collections.EMPTY_LIST;
        this.itemsA = list;
        this.itemsB = list;
        this.itemsC = list;
    }

    public VersionedMessage build() {
        VersionedMessage result = new VersionedMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleFieldBuilder;
        if (singleFieldBuilderV3 != null) {
            // Also builds the nested header; that result is not kept here.
            singleFieldBuilderV3.build();
        }
        if ((this.bitField & 1) != 0) {
            // Wrapping the list and clearing its bit (for example, -2 is ~1 and clears bit 1)
            // means a later merge copies the list into a new ArrayList instead of adding to the
            // unmodifiable wrapper.
            this.itemsA = Collections.unmodifiableList(this.itemsA);
            this.bitField &= -2;
        }
        if ((this.bitField & 2) != 0) {
            this.itemsB = Collections.unmodifiableList(this.itemsB);
            this.bitField &= -3;
        }
        if ((this.bitField & 4) != 0) {
            this.itemsC = Collections.unmodifiableList(this.itemsC);
            this.bitField &= -5;
        }
        onBuilt();
        return result;
    }

    public Header getDefaultInstanceOrField() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleFieldBuilder;
        if (singleFieldBuilderV3 != null) {
            return (Header) singleFieldBuilderV3.getMessage();
        }
        Header header = this.defaultInstance;
        // Checks the field builder first, then defaultInstance, and falls back to
        // Header.DEFAULT_INSTANCE when neither holds a header.
        return header == null ? Header.DEFAULT_INSTANCE : header;
    }

    public SingleFieldBuilderV3 ensureFieldBuilder() {
        SingleFieldBuilderV3 singleMessageField = this.singleFieldBuilder;
        if (singleMessageField == null) {
            // Seeded with the current header; defaultInstance is then cleared, so the field
            // builder is the only holder of the header.
            singleMessageField = new SingleFieldBuilderV3(getDefaultInstanceOrField(), getParentForChildren(), isClean());
            this.singleFieldBuilder = singleMessageField;
            this.defaultInstance = null;
        }
        return singleMessageField;
    }

    public void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        extensionRegistryLite.getClass();
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        // Tags 10 and 18 are the string fields 1 and 2, 26 is the header (field
                        // 3), and 34, 42 and 50 are list elements for fields 4 to 6, all
                        // length-delimited.
                        if (tag != 10) {
                            if (tag == 18) {
                                this.secondText = codedInputStream.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Merges into the existing header builder, so a repeated field 3
                                // is combined with the earlier header instead of replacing it.
                                codedInputStream.readMessage((MessageBuilder) (Object) ensureFieldBuilder().getBuilder(), extensionRegistryLite);
                            } else if (tag == 34) {
                                ItemA itemA = (ItemA) (Object) codedInputStream.readMessage(ItemA.PARSER, extensionRegistryLite);
                                // On the first element after construction or build, the current
                                // list is copied into an ArrayList and its bit is set, so later
                                // elements are appended in place.
                                if ((this.bitField & 1) == 0) {
                                    this.itemsA = new ArrayList(this.itemsA);
                                    this.bitField |= 1;
                                }
                                this.itemsA.add(itemA);
                            } else if (tag == 42) {
                                ItemB itemB = (ItemB) (Object) codedInputStream.readMessage(ItemB.PARSER, extensionRegistryLite);
                                if ((this.bitField & 2) == 0) {
                                    this.itemsB = new ArrayList(this.itemsB);
                                    this.bitField |= 2;
                                }
                                this.itemsB.add(itemB);
                            } else if (tag == 50) {
                                EmptyProtoMessage itemC = (EmptyProtoMessage) (Object) codedInputStream.readMessage(EmptyProtoMessage.PARSER, extensionRegistryLite);
                                if ((this.bitField & 4) == 0) {
                                    this.itemsC = new ArrayList(this.itemsC);
                                    this.bitField |= 4;
                                }
                                this.itemsC.add(itemC);
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            this.firstText = codedInputStream.readStringRequireUtf8();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            onChanged();
        }
    }

    public String firstText = "";
    public String secondText = "";
    public List itemsA;
    public List itemsB;
    public List itemsC;
}
