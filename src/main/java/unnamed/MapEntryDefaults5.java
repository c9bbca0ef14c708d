/*
 * Holds the shared default protobuf MapEntry for a map with string keys and Any message values,
 * built from FieldDescriptors.mapEntryDescriptor.
 */
package unnamed;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults5 {
   public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(FieldDescriptors.mapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
}
