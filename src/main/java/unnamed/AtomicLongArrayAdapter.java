/*
 * Converts between a JSON array and an AtomicLongArray. The wrapped adapter reads and writes each
 * element, and every element is handled as a long.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends JsonAdapter2 {
    public final JsonAdapter2 elementAdapter;

    public AtomicLongArrayAdapter(JsonAdapter2 jsonAdapter2) {
        this.elementAdapter = jsonAdapter2;
    }

    @Override // unnamed.JsonAdapter2
    public final Object read(JsonReader2 jsonReader) {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Any Number the element adapter returns is narrowed with longValue, so a fractional
            // 2.9 becomes 2. A null element is rejected, and the message carries the reader's
            // path.
            Number number = (Number) this.elementAdapter.read(jsonReader);
            if (number == null) {
                throw new WrappedException("null is not a valid AtomicLongArray element; at path ".concat(jsonReader.getPath()));
            }
            arrayList.add(Long.valueOf(number.longValue()));
        }
        jsonReader.endArray();
        // Elements are buffered in a list first because the array's size must be known before it
        // is created. An empty JSON array yields a zero-length AtomicLongArray.
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i2 = 0; i2 < size; i2++) {
            atomicLongArray.set(i2, ((Long) arrayList.get(i2)).longValue());
        }
        return atomicLongArray;
    }

    @Override // unnamed.JsonAdapter2
    public final void write(JsonWriter3 jsonWriter3, Object value) {
        AtomicLongArray atomicLongArray = (AtomicLongArray) value;
        jsonWriter3.beginArray();
        int length = atomicLongArray.length();
        for (int i2 = 0; i2 < length; i2++) {
            this.elementAdapter.write(jsonWriter3, Long.valueOf(atomicLongArray.get(i2)));
        }
        jsonWriter3.endArray();
    }
}
