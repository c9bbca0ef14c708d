/*
 * Builds the default entry for a protobuf map with string keys and Struct values, using the entry
 * descriptor from ProtoDescriptors and the Struct that Struct.y returns.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class StructMapEntryDefaults
{
    public static final MapEntry DEFAULT_STRUCT_ENTRY;
    
    static {
        final WireFormat.FieldType string = WireFormat.FieldType.STRING;
        final WireFormat.FieldType message = WireFormat.FieldType.MESSAGE;
        final Struct instance = Struct.y();
        DEFAULT_STRUCT_ENTRY = MapEntry.newDefaultInstance(ProtoDescriptors.structEntryDescriptor, string, "", message, instance);
    }
}
