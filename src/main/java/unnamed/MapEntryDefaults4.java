/*
 * Default map entry with an empty string key and DefaultValueMessage's default instance as its
 * message value.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults4 {
    public static final MapEntry DEFAULT_ENTRY = MapEntry.newDefaultInstance(ProtoDescriptors.mapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, DefaultValueMessage.DEFAULT_INSTANCE);
}
