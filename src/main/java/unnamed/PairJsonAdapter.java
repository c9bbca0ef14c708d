/*
 * Moshi adapter mapping a two-element JSON array to a Pair2, with one adapter for each slot.
 * Reading logs and returns null when either element decodes to null or a third element follows;
 * writing emits a two-element array, or a JSON null for a null pair.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

public final class PairJsonAdapter extends JsonAdapter {
    public final JsonAdapter firstAdapter;
    public final JsonAdapter secondAdapter;

    public PairJsonAdapter(JsonAdapter firstAdapter, JsonAdapter secondAdapter) {
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    public final Object fromJson(JsonStreamReader reader) {
        reader.beginArray();
        Object first = this.firstAdapter.fromJson(reader);
        // When the first element is null the second is never read.
        if (first != null) {
            Object second = this.secondAdapter.fromJson(reader);
            if (second == null) {
                Logger7.log("second is null");
                return null;
            }
            // endArray is called only when exactly two elements were read, so on the two null
            // returns above the reader stays inside the array.
            if (reader.hasNext()) {
                Logger7.log("Json Pair contains more than 2 elements");
                return null;
            }
            reader.endArray();
            return new Pair2(first, second);
        }
        Logger7.log("first is null");
        return null;
    }

    public final void toJson(JsonStreamWriter writer, Object obj) {
        Pair2 pair = (Pair2) obj;
        if (pair != null) {
            writer.beginArray();
            this.firstAdapter.toJson(writer, pair.first);
            this.secondAdapter.toJson(writer, pair.second);
            writer.endArray();
            return;
        }
        // A null pair is written as a JSON null, not an empty array.
        writer.nullValue();
    }
}
