/*
 * Shares one default protobuf map entry with an int32 key defaulting to 0 and a message value
 * defaulting to ValueMessage's default instance.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults2 {
    public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(EntryDescriptors.ENTRY_DESCRIPTOR, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, ValueMessage.DEFAULT_INSTANCE);
}
