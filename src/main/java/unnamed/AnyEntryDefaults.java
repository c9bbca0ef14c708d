/*
 * Provides the default entry that protobuf needs for a string-to-Any map field: an empty string
 * key and the default Any value.
 */
package unnamed;

import com.google.protobuf.Any;
import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class AnyEntryDefaults {

  public static final MapEntry<String, Any> DEFAULT_ENTRY =
      MapEntry.newDefaultInstance(
          AnyMapProto.ENTRY_DESCRIPTOR, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Any.getDefaultInstance());
}
