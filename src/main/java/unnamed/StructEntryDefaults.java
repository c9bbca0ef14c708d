/*
 * Holds the default map entry for string keys and Struct values: the default key with the default
 * Struct, as described by STRUCT_MAP_ENTRY.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class StructEntryDefaults {
    public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(
            EntryDescriptors.STRUCT_MAP_ENTRY,
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.MESSAGE,
            Struct.getDefaultInstance());
}
