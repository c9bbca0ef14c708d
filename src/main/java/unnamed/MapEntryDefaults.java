/*
 * Holds one shared default MapEntry with string-typed key and value, built against
 * ProtoDescriptors.mapEntryDescriptor.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(ProtoDescriptors.mapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
