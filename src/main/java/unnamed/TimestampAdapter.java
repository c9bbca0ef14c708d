/*
 * Converts between JSON and java.sql.Timestamp by delegating to a Date adapter. Reading wraps the
 * Date's milliseconds in a Timestamp, and writing hands the Timestamp, which is itself a Date,
 * straight to that adapter.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends JsonAdapter2 {
    public static final TimestampTypeAdapterFactory FACTORY = new TimestampTypeAdapterFactory();
    public final JsonAdapter2 dateAdapter;

    public TimestampAdapter(JsonAdapter2 dateTypeAdapter) {
        this.dateAdapter = dateTypeAdapter;
    }

    @Override
    public final Object read(JsonReader2 reader) {
        Date date = (Date) this.dateAdapter.read(reader);
        // A null from the date adapter passes through as null.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter3 writer, Object timestamp) {
        this.dateAdapter.write(writer, (Timestamp) timestamp);
    }
}
