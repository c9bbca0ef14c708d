/*
 * Moshi adapter for Short values. Reading accepts integers from -32768 to 32767 through
 * JsonNumbers.readIntInRange and narrows them to short. Writing emits the value as an int.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class ShortJsonAdapter extends JsonAdapter {
    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonInput jsonReader) {
        return (short) JsonNumbers.readIntInRange(jsonReader, "a short", -32768, 32767);
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter2 jsonWriter2, Object obj) {
        jsonWriter2.value(((Short) obj).intValue());
    }

    @Override
    public final String toString() {
        return "JsonAdapter(Short)";
    }
}
