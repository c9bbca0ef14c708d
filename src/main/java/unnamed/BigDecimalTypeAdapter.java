/*
 * Converts JSON values to and from BigDecimal: read returns null for a JSON null, otherwise parses
 * the next string token and wraps any NumberFormatException with the reader's path, and write
 * passes the value straight to the writer.
 */
package unnamed;

import java.math.BigDecimal;

public final class BigDecimalTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 in) {
        // token kind 9 is a JSON null
        if (in.peekToken() == 9) {
            in.skipNull();
            return null;
        }
        String s = in.nextString();
        try {
            return NumberParser.parseBigDecimal(s);
        } catch (NumberFormatException e) {
            throw new WrappedException(ParseErrorMessages.build((byte) 41, s, in, "' as BigDecimal; at path "), e);
        }
    }

    @Override
    public final void write(JsonWriter3 out, Object value) {
        out.value((BigDecimal) value);
    }
}
