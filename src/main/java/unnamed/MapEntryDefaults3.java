/*
 * Holds a shared default protobuf map entry, built once from the entry descriptor, with string
 * keys and message values defaulting to Struct.y().
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.Struct;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults3 {
   public static final MapEntry stringMessageEntry = MapEntry.newDefaultInstance(FieldDescriptors.entryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Struct.y());
}
