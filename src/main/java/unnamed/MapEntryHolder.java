/*
 * Holds one shared default protobuf map entry typed with string keys and message values, built
 * from the shared descriptor.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryHolder {
    public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(ProtoDescriptors.mapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, EntryValue.defaultInstance);
}
