/*
 * JSON adapter that reads strings leniently: token code 9 is consumed with skipNull and yields
 * null, code 8 is read as a boolean and returned as its text, and anything else is read as a
 * string.
 */
package unnamed;

public final class StringTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 in) {
        int t = in.peekToken();
        if (t == 9) {
            in.skipNull();
            return null;
        } else if (t == 8) {
            return Boolean.toString(in.readBoolean());
        } else {
            return in.readString();
        }
    }

    @Override
    public final void write(JsonWriter3 out, Object value) {
        // Writing casts to String, so a non-string value fails with ClassCastException.
        out.writeString((String) value);
    }
}
