/*
 * Creates, once and in the static block, one shared StringFieldInfo with STRING for both wire-type
 * arguments and the empty string as its third argument.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat;

public abstract class ProtoFieldConstants {
    public static final StringFieldInfo emptyStringField;

    static {
        WireFormat.FieldType wireFormat$FieldType = WireFormat.FieldType.STRING;
        emptyStringField = new StringFieldInfo(wireFormat$FieldType, wireFormat$FieldType, "");
    }
}
