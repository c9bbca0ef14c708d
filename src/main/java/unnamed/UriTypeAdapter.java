/*
 * JSON adapter that maps strings to java.net.URI and back; JSON null and the literal string "null"
 * both read as null, and a null URI is passed on to the writer as null.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        // 9 marks a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }

        String value = jsonReader.nextString();
        if (value.equals("null")) {
            return null;
        }

        try {
            return new URI(value);
        } catch (URISyntaxException e) {
            // Malformed text throws a WrappedException whose message is built from the value and
            // the reader, with the URISyntaxException kept as its cause.
            throw new WrappedException(ParseErrors.message((byte) 34, value, jsonReader, "' as URI; at path "), e);
        }
    }

    @Override
    public final void write(JsonWriter3 jsonWriter3, Object obj) {
        URI uri = (URI) obj;
        jsonWriter3.value(uri == null ? null : uri.toString());
    }
}
