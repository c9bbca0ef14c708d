package unnamed;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.List;
import java.util.Map;

public abstract class ProtoValueConverter {

    /**
     * Converts plain Java values into a protobuf Value, recursing into maps and lists. Only Double
     * numbers are handled: an Integer or Long, like any other type, matches no branch and yields a
     * Value with no kind set.
     */
    public static Value toProtoValue(Object object) {

        com.google.protobuf.r valueBuilder = Value.A();

        // null becomes the null value rather than an empty Value.
        if (object == null) {
            valueBuilder.k();
            ((Value) valueBuilder.b).D();
        } else if (object instanceof Double) {
            double value = (Double) object;
            valueBuilder.k();
            ((Value) valueBuilder.b).E(value);
        } else if (object instanceof String) {
            String value = (String) object;
            valueBuilder.k();
            ((Value) valueBuilder.b).F(value);
        } else if (object instanceof Boolean) {
            boolean value = (Boolean) object;
            valueBuilder.k();
            ((Value) valueBuilder.b).B(value);
        } else if (object instanceof Map) {

            Struct.Builder structBuilder = Struct.B();

            // Keys must be Strings. Values are converted recursively, so nested maps become nested
            // Structs.
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) object).entrySet()) {
                String key = entry.getKey();
                Value value = toProtoValue(entry.getValue());
                structBuilder.n(key, value);
            }

            valueBuilder.k();
            ((Value) valueBuilder.b).G((Struct) structBuilder.i());

        } else if (object instanceof List) {

            // Element order is kept.
            ProtoListBuilder listBuilder = com.google.protobuf.j.z();

            for (Object element : (List<Object>) object) {
                Value value = toProtoValue(element);
                listBuilder.k();
                ((com.google.protobuf.j) listBuilder.b).y(value);
            }

            valueBuilder.k();
            ((Value) valueBuilder.b).C((com.google.protobuf.j) listBuilder.i());
        }

        return valueBuilder.build();
    }


}
