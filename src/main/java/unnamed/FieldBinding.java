/*
 * Immutable triple that ties a name and a reflected field to the JSON adapter used for that
 * field's value.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Field;

public final class FieldBinding {
    public final JsonAdapter adapter;
    public final Field field;
    public final String name;

    public FieldBinding(String str, Field field, JsonAdapter jsonAdapter) {
        this.name = str;
        this.field = field;
        this.adapter = jsonAdapter;
    }
}
