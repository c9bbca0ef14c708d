/*
 * Default protobuf map entry for int64 keys and int32 values, both zero.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults6 {
    public static final MapEntry defaultEntry = MapEntry.newDefaultInstance(DescriptorHolder.descriptor, WireFormat.FieldType.INT64, 0L, WireFormat.FieldType.INT32, 0);
}
