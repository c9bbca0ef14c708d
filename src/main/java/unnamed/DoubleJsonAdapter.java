/*
 * Moshi adapter between JSON numbers and Double. toJson writes the value cast to Double, and
 * fromJson reads the next token as a double and boxes it.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class DoubleJsonAdapter extends JsonAdapter {

    @Override public final void toJson(JsonWriter2 writer, Object value) {
        writer.value((Double) value);
    }

    @Override public final Object fromJson(JsonInput reader) {
        return reader.nextDouble();
    }

    @Override public final String toString() {
        return "JsonAdapter(Double)";
    }
}
