/*
 * Protobuf builder for MapMessage with one map field. internalMergeFrom reads each field-1 entry
 * into a mutable copy of the map, and buildPartial hands the builder to MapMessage and then
 * freezes the map. Because mutableMapField copies any frozen map before changing it, merges after
 * a build do not alter the built message's map.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MapBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Stays null until the first mutation, and internalGetMapField returns an empty map for that
     * case.
     */
    public MapField mapField;

    public final void internalMergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // The getClass call makes a null registry fail at once with NullPointerException.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 0 marks the end of input. Tag 10 is field 1 with the
                        // length-delimited wire type (1 << 3 | 2). A repeated key replaces the
                        // earlier value because the entry goes through Map.put.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                MapEntry mapEntry = (MapEntry) codedInputStream.readMessage(MapEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                                mutableMapField().getMutableMap().put(mapEntry.getKey(), mapEntry.getValue());
                                continue;
                            }
                            // parseUnknownField keeps unrecognised fields. When it returns false,
                            // as for an end-group tag, the loop stops.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // If the protocol exception wraps an IOException, that IOException is
                        // rethrown instead.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so entries merged before the error are still
                    // reported as changes.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow lets checked IOExceptions escape a method that does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    public final MapMessage buildPartial() {
        MapMessage mapMessage = new MapMessage(this);
        // The map is frozen after MapMessage has been created from the builder. The next
        // mutableMapField call then works on a copy.
        internalGetMapField().makeImmutable();
        onBuilt();
        return mapMessage;
    }

    public final MapField internalGetMapField() {
        return this.mapField != null ? this.mapField : MapField.emptyMapField(MapEntryHolder.defaultEntry);
    }

    public final MapField mutableMapField() {
        // onChanged is signalled before the map is obtained, even if the caller then makes no
        // change.
        onChanged();
        if (this.mapField == null) {
            this.mapField = MapField.newMapField(MapEntryHolder.defaultEntry);
        }
        if (!this.mapField.isMutable()) {
            this.mapField = this.mapField.copy();
        }
        return this.mapField;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(MapMessage.class);
    }

    @Override
    public MapMessage getDefaultInstanceForType() {
        return MapMessage.DEFAULT_INSTANCE;
    }

    @Override
    public MapMessage build() {
        return buildPartial();
    }

    @Override
    public MapBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        internalMergeFrom(input, registry);
        return this;
    }
}
