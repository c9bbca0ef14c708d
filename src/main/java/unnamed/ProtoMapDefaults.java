/*
 * Default entry for a protobuf map field with string keys and message values. The key defaults to
 * an empty string and the value to the message type's default instance.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class ProtoMapDefaults {
    public static final MapEntry defaultEntry =
            MapEntry.newDefaultInstance(
                    EntryDescriptors.DESCRIPTOR,
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.MESSAGE,
                    MessageDefaults.DEFAULT_INSTANCE);
}
