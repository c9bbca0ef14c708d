/*
 * Protobuf builder for ComplexMessage with two map fields (numbers 2 and 3) and two message fields
 * (numbers 4 and 5). Each message field is held either as a plain value or, once requested, by a
 * SingleFieldBuilderV3 that from then on is its only holder. Maps are created lazily and copied
 * before writing whenever they are not mutable. mergeFromStream feeds both kinds of field through
 * these accessors, and buildMessage freezes the maps.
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
import com.google.protobuf.InvalidProtocolBufferException;

public  final class ComplexMessageBuilder extends
        GeneratedMessageV3.Builder<ComplexMessageBuilder> implements
        MessageOrBuilder {

    public Field5Message field5Value;

    public SingleFieldBuilderV3 field5FieldBuilder;

    public Field4Message field4Value;

    public SingleFieldBuilderV3 field4FieldBuilder;

    public MapField mapField1;
    public MapField mapField2;

    public final ComplexMessage buildMessage() {
        final ComplexMessage result = new ComplexMessage(this);
        // After freezing, any edit through getMutableMapField1 or getMutableMapField2 first takes
        // a copy.
        getMapField1().makeImmutable();
        getMapField2().makeImmutable();
        if (field5FieldBuilder != null) {
            Field5Message object = (Field5Message) field5FieldBuilder.build();
        }
        if (field4FieldBuilder != null) {
            Field4Message object = (Field4Message) field4FieldBuilder.build();
        }
        onBuilt();
        return result;
    }

    public final Field4Message getField4Message() {
        if (field4FieldBuilder != null) {
            return (Field4Message) field4FieldBuilder.getMessage();
        } else {
            // An unset field reads as the default instance, never as null.
            return field4Value == null ? Field4Message.DEFAULT_INSTANCE : field4Value;
        }
    }

    public final SingleFieldBuilderV3 getField4MessageFieldBuilder() {
        if (field4FieldBuilder == null) {
            // The current value, or the default, seeds the field builder; field4Value is then
            // cleared so the builder alone holds the field.
            field4FieldBuilder = new SingleFieldBuilderV3(
                    getField4Message(), getParentForChildren(), isClean());
            field4Value = null;
        }
        return field4FieldBuilder;
    }

    public final Field5Message getField5Message() {
        if (field5FieldBuilder == null) {
            return field5Value == null ? Field5Message.DEFAULT_INSTANCE : field5Value;
        } else {
            return (Field5Message) field5FieldBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getField5MessageFieldBuilder() {
        if (field5FieldBuilder == null) {
            // Same handover as for field 4: the plain value seeds the builder and is cleared.
            field5FieldBuilder = new SingleFieldBuilderV3(getField5Message(), getParentForChildren(), isClean());
            field5Value = null;
        }
        return field5FieldBuilder;
    }

    public final MapField getMutableMapField1() {
        // Marks the builder changed before handing out a map the caller may edit.
        onChanged();
        if (mapField1 == null) {
            mapField1 = MapField.newMapField(MapField1DefaultEntryHolder.defaultEntry);
        }
        if (!mapField1.isMutable()) {
            // A map made immutable by buildMessage is copied here, so edits after a build go to
            // the copy.
            mapField1 = mapField1.copy();
        }
        return mapField1;
    }

    public final MapField getMutableMapField2() {
        onChanged();
        if (mapField2 == null) {
            mapField2 = MapField.newMapField(MapField2DefaultEntryHolder.defaultEntry);
        }
        if (!mapField2.isMutable()) {
            mapField2 = mapField2.copy();
        }
        return mapField2;
    }

    public final MapField getMapField1() {
        // Reads never create the field; an absent map is shown as an empty one.
        return mapField1 == null ? MapField.emptyMapField(MapField1DefaultEntryHolder.defaultEntry) : mapField1;
    }

    public final MapField getMapField2() {
        return mapField2 == null ? MapField.emptyMapField(MapField2DefaultEntryHolder.defaultEntry) : mapField2;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // getClass() only forces a NullPointerException for a null registry before any input is
        // read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is field number times 8 plus wire type. 18, 26, 34 and 42 are fields 2
                    // to 5 with length-delimited type 2; for example 34 = 4×8+2. Tag 0 marks the
                    // end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 18: {
                            MapEntry entry = (MapEntry) input.readMessage(
                                    MapField1DefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            // A repeated key overwrites the earlier entry, so the last occurrence
                            // in the stream wins.
                            getMutableMapField1().getMutableMap().put(entry.getKey(), entry.getValue());
                            break;
                        }
                        case 26: {
                            MapEntry entry = (MapEntry) input.readMessage(
                                    MapField2DefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            getMutableMapField2().getMutableMap().put(entry.getKey(), entry.getValue());
                            break;
                        }
                        case 34: {
                            // Reads into the field builder's sub-builder, so a repeated field 4
                            // merges into the message already there instead of replacing it.
                            input.readMessage(
                                    (LiteMessageBuilder) getField4MessageFieldBuilder().getBuilder(), extensionRegistry);
                            break;
                        }
                        case 42: {
                            input.readMessage((LiteMessageBuilder) getField5MessageFieldBuilder().getBuilder(), extensionRegistry);
                            break;
                        }
                        default: {
                            // Unknown fields are kept by the base builder; false means an
                            // end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    } // switch (tag)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // onChanged runs on failure too, so the fields merged before the error are still
                // signalled.
                onChanged();
                throw e;
            }
        } // while (!done)
        onChanged();
    }
}
