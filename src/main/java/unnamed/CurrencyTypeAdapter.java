/*
 * Converts JSON strings to java.util.Currency and back using ISO currency codes. An unknown code
 * turns Currency.getInstance's IllegalArgumentException into a WrappedException whose message is
 * built from the string and the reader.
 */
package unnamed;

import java.util.Currency;

public final class CurrencyTypeAdapter extends JsonAdapter2 {

    @Override
    public final Object read(JsonReader2 reader) {
        String string = reader.nextString();

        try {
            return Currency.getInstance(string);
        } catch (IllegalArgumentException e) {
            throw new WrappedException(
                    ErrorMessages.buildMessage((byte) 39, string, reader, "' as Currency; at path "), e);
        }
    }

    @Override
    public final void write(JsonWriter3 writer, Object obj) {
        String currencyCode = ((Currency) obj).getCurrencyCode();
        writer.writeString(currencyCode);
    }
}
