/*
 * JSON adapter for short values: it reads ints and casts those in range, and writes numbers
 * through shortValue, with null handled both ways.
 */
package unnamed;

public final class ShortTypeAdapter extends JsonAdapter2 {
   @Override
   public final Object read(JsonReader2 reader) {
      // A peek result of 9 consumes the null token and returns null.
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      }
      int value;
      try {
         value = reader.nextInt();
      } catch (NumberFormatException e) {
         throw new WrappedException(e);
      }
      // The accepted range runs from -32768 to 65535, so values above 32767 wrap on the cast:
      // 40000 reads as -25536.
      if (value <= 65535 && value >= -32768) {
         return (short) value;
      }
      String path = reader.getPath();
      // The first argument sizes the message: the value's digit count plus 41 characters of fixed
      // text (22 + 19) plus the path length.
      Assertions.lossyConversion(String.valueOf(value).length() + 41 + path.length(), "Lossy conversion from ", value, " to short; at path ", path);
      return null;
   }

   @Override
   public final void write(JsonWriter3 writer, Object value) {
      Number number = (Number) value;
      if (number == null) {
         writer.nullValue();
         return;
      }
      // shortValue keeps the low 16 bits, so 70000 is written as 4464.
      writer.value(number.shortValue());
   }
}
