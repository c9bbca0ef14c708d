/*
 * Converts JSON numbers to Integer and back, with JSON null and Java null mapping to each other in
 * both directions.
 */
package unnamed;

public final class IntegerTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader2) {
        // 9 is the token kind for a JSON null
        if (jsonReader2.peekToken() == 9) {
            jsonReader2.skipNull();
            return null;
        }
        try {
            return Integer.valueOf(jsonReader2.nextInt());
        } catch (NumberFormatException e) {
            // Text that does not fit an int surfaces as a WrappedException, not a
            // NumberFormatException.
            throw new WrappedException(e);
        }
    }

    @Override
    public final void write(JsonWriter3 jsonWriter3, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter3.writeNull();
        } else {
            // Any Number is narrowed with intValue, so 3.7 is written as 3.
            jsonWriter3.writeValue(number.intValue());
        }
    }
}
