/*
 * Parses a JSON string into a Map of String to Object with a single Moshi adapter, built once when
 * the class loads.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.Map;

public abstract class PropertiesParser {

    public static final JsonAdapter adapter;

    static {
        com.squareup.moshi.Moshi moshi = new com.squareup.moshi.Moshi.Builder().build();
        adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, Object.class), java.util.Collections.emptySet(), null);
    }

    /**
     * A JSON null gives a null map, which is logged together with the input and returned as null;
     * malformed JSON throws from the adapter instead.
     */
    public static final Map parseProperties(String str) throws IOException {
        Map map = (Map) adapter.fromJson(str);
        if (map != null) {
            return map;
        }
        Logger7.log("Unable to deserialize properties: ".concat(str));
        return null;
    }
}
