/*
 * Provides the default entry that protobuf needs for a string-to-string map field, with empty
 * strings as both key and value.
 */
package unnamed;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class EntryDefaults {

  public static final MapEntry<String, String> DEFAULT_ENTRY =
      MapEntry.newDefaultInstance(
          StringMapProto.ENTRY_DESCRIPTOR, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
