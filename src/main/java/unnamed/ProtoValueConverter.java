/*
 * Converts plain Java values into protobuf Value trees, recursing through maps and lists so nested
 * JSON-like data becomes Struct and ListValue nodes. Only null, Double, String, Boolean, Map and
 * List are recognised; anything else, including Integer or Long, yields a Value with no kind set.
 */
package unnamed;

import com.google.protobuf.ListValue;
import com.google.protobuf.NullValue;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.List;
import java.util.Map;

public abstract class ProtoValueConverter {

    public static Value toProtoValue(Object object) {

        Value.Builder valueBuilder = Value.newBuilder();

        // A Java null becomes an explicit protobuf null, not an empty Value.
        if (object == null) {
            valueBuilder.setNullValue(NullValue.NULL_VALUE);
        } else if (object instanceof Double) {
            double value = (Double) object;
            valueBuilder.setNumberValue(value);
        } else if (object instanceof String) {
            String value = (String) object;
            valueBuilder.setStringValue(value);
        } else if (object instanceof Boolean) {
            boolean value = (Boolean) object;
            valueBuilder.setBoolValue(value);
        } else if (object instanceof Map) {

            Struct.Builder structBuilder = Struct.newBuilder();

            // Keys are read as String; because of the checked cast on getKey, a non-String key
            // raises ClassCastException.
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) object).entrySet()) {
                String key = entry.getKey();
                // Nested values are converted recursively, so {"a": [1.0, true]} becomes a Struct
                // whose field a holds a ListValue of a number and a bool.
                Value value = toProtoValue(entry.getValue());
                structBuilder.putFields(key, value);
            }

            valueBuilder.setStructValue(structBuilder.build());

        } else if (object instanceof List) {

            ListValue.Builder listBuilder = ListValue.newBuilder();

            // Element order is kept, and null elements become null Values.
            for (Object element : (List<Object>) object) {
                Value value = toProtoValue(element);
                listBuilder.addValues(value);
            }

            valueBuilder.setListValue(listBuilder.build());
        }

        return valueBuilder.build();
    }


}
