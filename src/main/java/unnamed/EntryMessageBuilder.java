/*
 * Protobuf builder for EntryMessage with four strings, an enum level, a nested PeerInfo and a
 * string-to-string labels map. Values arrive through setters or mergeFields, which decodes wire
 * tags into fields. buildPartial then copies them into a new message and freezes the labels map.
 * PeerInfo lives either in info_ or, once a field builder exists, inside infoBuilder_, never both,
 * and every accessor checks the builder first. Labels are copy-on-write, so edits made after a
 * build go to a fresh map and not the frozen one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.Map;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EntryMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String key_ = "";
    public String value_ = "";
    public PeerInfo info_;
    public SingleFieldBuilderV3 infoBuilder_;
    public MapField labels_;
    public int level_ = 0;
    public String label_ = "";
    public String description_ = "";

    public final EntryMessage build() {
        EntryMessage result = buildPartial();
        byte b = result.initialized;
        // A cached initialized value of 1 returns at once and 0 throws. Any other value is treated
        // as initialized and cached as 1 without running a check.
        if (b == 1) {
            return result;
        }
        if (b == 0) {
            throw newUninitializedMessageException(result);
        }
        result.initialized = 1;
        return result;
    }

    public final EntryMessage buildPartial() {
        EntryMessage result = new EntryMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.infoBuilder_;
        if (singleFieldBuilderV3 == null) {
             result.info = this.info_;
         } else {
             result.info = (PeerInfo) singleFieldBuilderV3.build();
         }
        // Freezing the labels here is why internalGetMutableLabels must copy before any later
        // edit. With no labels set, it freezes a fresh empty map.
        internalGetLabels().makeImmutable();
         onBuilt();
         return result;
    }

    public final PeerInfo getInfo() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.infoBuilder_;
        if (singleFieldBuilderV3 == null) {
             PeerInfo peerInfo = this.info_;
             if (peerInfo == null) {
                 // An unset info reads as the PeerInfo default instance, never null.
                 peerInfo = PeerInfo.DEFAULT_INSTANCE;
             }
             return peerInfo;
        } else {
             return (PeerInfo) singleFieldBuilderV3.getMessage();
         }
    }

    public final SingleFieldBuilderV3 getInfoFieldBuilder() {
        if (this.infoBuilder_ == null) {
             // The builder is seeded with the current value, and info_ is then cleared so that the
             // builder holds the only copy from here on.
             this.infoBuilder_ = new SingleFieldBuilderV3(getInfo(), getParentForChildren(), isClean());
             this.info_ = null;
         }
         return this.infoBuilder_;
    }

    public final MapField internalGetMutableLabels() {
        // onChanged runs before any edit, so callers of this method are counted as modifying the
        // builder.
        onChanged();
        if (this.labels_ == null) {
             this.labels_ = MapField.newMapField(MapEntryDefaults.defaultEntry);
         }
         if (!this.labels_.isMutable()) {
             // A map frozen by buildPartial is replaced by a mutable copy rather than edited in
             // place.
             this.labels_ = this.labels_.copy();
         }
         return this.labels_;
    }

    public final MapField internalGetLabels() {
        MapField mapField = this.labels_;
        if (mapField == null) {
            return MapField.emptyMapField(MapEntryDefaults.defaultEntry);
        }
        return mapField;
    }

    public final void mergeFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once for a null registry.
        extensionRegistryLite.getClass();
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = codedInputStream.readTag();
                    // Each tag is field number times 8 plus wire type. For example, 10 is field 1
                    // as a length-delimited string, 24 is field 3 as a varint enum, and 58 is
                    // field 7 as a labels map entry. Tag 0 means the input has ended.
                    if (tag != 0) {
                        if (tag == 10) {
                            this.key_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.value_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.level_ = codedInputStream.readEnum();
                        } else if (tag == 34) {
                            this.label_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.description_ = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 50) {
                            codedInputStream.readMessage(getInfoFieldBuilder().getBuilder(), extensionRegistryLite);
                        } else if (tag == 58) {
                            MapEntry mapEntry = (MapEntry) codedInputStream.readMessage(MapEntryDefaults.defaultEntry.getParserForType(), extensionRegistryLite);
                            // Each map entry read is put into the labels map, so a repeated key
                            // keeps the last value seen.
                            internalGetMutableLabels().getMutableMap().put((String) mapEntry.getKey(), (String) mapEntry.getValue());
                        } else if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        } else {
                            // parseUnknownField returns false on an end-group tag, which stops the
                            // loop. Other unknown fields are kept and parsing goes on.
                            done = true;
                        }
                        continue;
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // onChanged runs even when parsing throws, so fields already read are still reported
            // as changed.
            onChanged();
        }
    }

    public final void putAllLabels(Map map) {
        Map mutableMap = internalGetMutableLabels().getMutableMap();
         mutableMap.putAll(map);
    }

    public final void setKey(String s) {
        // getClass() throws NullPointerException for null, so none of these string setters ever
        // stores null. The same holds for the other setters.
        s.getClass();
        this.key_ = s;
        onChanged();
    }

    public final void setDescription(String s) {
        s.getClass();
        this.description_ = s;
        onChanged();
    }

    public final void setInfo(PeerInfo peerInfo) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.infoBuilder_;
        if (singleFieldBuilderV3 == null) {
            peerInfo.getClass();
            this.info_ = peerInfo;
            onChanged();
        } else {
            singleFieldBuilderV3.setMessage(peerInfo);
        }
    }

    public final void setLabel(String s) {
        s.getClass();
        this.label_ = s;
        onChanged();
    }

    public final void setValue(String s) {
        s.getClass();
        this.value_ = s;
        onChanged();
    }


    /**
     * Takes no argument and always sets level_ to 2.
     */
    public final void setLevel() {
        this.level_ = 2;
        onChanged();
    }
}
