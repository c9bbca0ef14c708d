/*
 * Gson-style adapter that reads a JSON number as a Long and writes any Number as its long value,
 * with JSON null mapped to Java null in both directions.
 */
package unnamed;

public final class LongTypeAdapter extends JsonAdapter2 {
    @Override // unnamed.JsonAdapter2
    public final Object read(JsonReader2 jsonReader2) {
        // A peek result of 9 is the case treated as null; the token is consumed so the reader
        // moves past it.
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        try {
            return Long.valueOf(jsonReader2.nextLong());
        } catch (NumberFormatException e) {
            // Number format failures are rethrown as JsonSyntaxError so callers see a JSON error.
            throw new JsonSyntaxError(e);
        }
    }

    @Override // unnamed.JsonAdapter2
    public final void write(JsonWriter3 jsonWriter3, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter3.nullValue();
        } else {
            // longValue drops any fraction, so 2.7 is written as 2.
            jsonWriter3.value(number.longValue());
        }
    }
}
