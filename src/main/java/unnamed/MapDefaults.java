/*
 * Holds one shared default entry descriptor built from the STRING and INT64 wire types and 0L.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class MapDefaults {

    public static final StringFieldInfo defaultEntry =
            new StringFieldInfo(
                    WireFormat.FieldType.STRING,
                    WireFormat.FieldType.INT64,
                    0L);

}
