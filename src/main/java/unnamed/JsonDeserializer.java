/*
 * Turns a JSON string into an object of a given Type through a Registry built with the same
 * Boolean flag as the BlisonSerialize instance. Null input and failures return null, and failures
 * are logged under "p21".
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonDeserializer {
    public final com.cyratra.android.plus.common.global_components.blison.BlisonSerialize serializer;
    public final Registry deserializer;

    public JsonDeserializer() {
        this(Boolean.FALSE);
    }

    public JsonDeserializer(Boolean bl) {
        this.serializer = new com.cyratra.android.plus.common.global_components.blison.BlisonSerialize(bl);
        this.deserializer = new Registry(bl);
    }

    public final Object fromJson(String string, Type type) {
        Registry registry = this.deserializer;
        ArrayList list = null;
        if (string == null) {
            return null;
        }
        try {
            // Text whose trimmed form starts with "[" is parsed as an array; anything else must be
            // a JSON object.
            if (!string.trim().startsWith("[")) {
                return registry.parseObject(new JSONObject(string), type);
            }
            JSONArray array = new JSONArray(string);
            // For arrays the type must be a ParameterizedType. A failed cast or list parse is
            // logged here and null is returned, for example when "[1,2]" comes with a plain class.
            try {
                list = registry.parseList(array, (ParameterizedType)type);
            } catch (Exception e) {
                Logger3.logError("p21", "de-Serializing data= " + array.toString() + " failed with exception= " + e.getLocalizedMessage());
            }
            return list;
        } catch (Exception e) {
            // Malformed JSON of either shape ends here and is logged with the requested type.
            Logger3.logError("p21", "Failed to convert json to class type = " + type.toString() + ", exception = " + e.getLocalizedMessage());
            return null;
        }
    }
}
