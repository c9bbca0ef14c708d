/*
 * Maps JSON integers to and from AtomicInteger: read wraps the next int in a new instance and
 * write emits the current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            // An unparseable number surfaces as a WrappedException.
            throw new WrappedException((Throwable)e);
        }
    }
    @Override
    public final void write(JsonWriter3 jsonWriter, Object value){
        jsonWriter.writeInt(((AtomicInteger)value).get());
    }
}
