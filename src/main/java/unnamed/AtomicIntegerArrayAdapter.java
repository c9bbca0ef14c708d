/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. read buffers the elements
 * in a list, because their count is known only after the closing bracket, then copies them into an
 * array of exactly that size; write emits each element in index order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class AtomicIntegerArrayAdapter extends JsonAdapter2 { @Override
    public final Object read(JsonReader2 reader)  {
        List<Integer> ints = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                ints.add(reader.nextInt());
            } catch (NumberFormatException e) {
                // A malformed number is rethrown as WrappedException rather than
                // NumberFormatException.
                throw new WrappedException(e);
            }
        }
        reader.endArray();
        int size = ints.size();
        AtomicIntegerArray array = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            array.set(i, ints.get(i));
        }
        return array;
    }

    @Override
    public final void write(JsonWriter3 writer, Object value) {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        writer.beginArray();
        for (int i = 0, size = array.length(); i < size; i++) {
            writer.value(array.get(i));
        }
        writer.endArray();
    }
}
