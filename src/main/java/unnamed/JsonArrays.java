package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading JSON arrays whose elements one JsonValueReader reads.
 */
public final class JsonArrays {
    private JsonArrays() {
    }

    /** Reads the array at the reader's position, each element with elementReader, in order. */
    public static List readList(JsonReader r, JsonValueReader elementReader) throws IOException {
        ArrayList list = new ArrayList();
        r.beginArray();
        while (r.hasNext()) {
            list.add(elementReader.read(r));
        }
        r.endArray();
        return list;
    }
}
